package app.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.syderia.common.widget.GeneralEditView;
import com.syderia.common.widget.radiusview.RadiusLinearLayout;
import com.syderia.common.widget.radiusview.RadiusTextView;

/**
 * Holds direct references to the views of the map picker screen, so callers reach each one without
 * a lookup. Every field is final and marked non-null, so the set of views is fixed once
 * constructed.
 */
public final class MapPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GeneralEditView searchInput;

  @NonNull
  public final ImageView locateIcon;

  @NonNull
  public final ImageView zoomIcon;

  @NonNull
  public final RadiusLinearLayout leftPanel;

  @NonNull
  public final RadiusLinearLayout rightPanel;

  /**
   * The map widget is exposed like any other view; this class only stores the reference and does
   * nothing to the map's lifecycle, which stays with the caller.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RadioGroup modeGroup;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioButton radioThird;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final RadiusTextView confirmButton;

  @NonNull
  public final View divider;

  /**
   * Arguments are taken positionally, and several share a type (two layouts, two icons, two
   * panels, three radio buttons, two texts), so swapping two of them still compiles but binds the
   * wrong view.
   */
  public MapPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull GeneralEditView searchInput,
      @NonNull ImageView locateIcon, @NonNull ImageView zoomIcon,
      @NonNull RadiusLinearLayout leftPanel, @NonNull RadiusLinearLayout rightPanel,
      @NonNull TextureMapView mapView, @NonNull RadioGroup modeGroup,
      @NonNull RadioButton radioFirst, @NonNull RadioButton radioSecond,
      @NonNull RadioButton radioThird, @NonNull RecyclerView list,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull RadiusTextView confirmButton, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.locateIcon = locateIcon;
    this.zoomIcon = zoomIcon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.mapView = mapView;
    this.modeGroup = modeGroup;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.confirmButton = confirmButton;
    this.divider = divider;
  }

  /**
   * Returns the outer layout, not contentLayout; attach this view when adding the screen to a
   * parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

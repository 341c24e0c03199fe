/*
 * Binds the map_picker layout: a ConstraintLayout root holding a map view, a search field, a radio
 * group with three buttons, a list, text views, side panels and a confirm button. inflate builds
 * the tree and passes its root to bind. bind looks up sixteen children by ID in a fixed order and
 * either returns a filled instance or throws for the first missing ID. A second set of getters
 * returns eleven of these views under the address page's names. The map view, the three radio
 * buttons and the divider have no such getter and are read through their fields.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/**
 * All seventeen fields are public and final, so callers can read them directly or through the
 * getters. Both routes give the same object.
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
   * The map view is found and stored like any other child. This class makes no call on it beyond
   * the lookup.
   */
  @NonNull
  public final TextureMapView mapView;

  /**
   * The group and each of its three buttons are looked up by their own IDs, so a button can be
   * used without walking the group's children.
   */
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  // The address page's names for the views.
  @NonNull
  public ConstraintLayout getClAddressChangeRoot() {
    // Each getter below returns its field unchanged, and the pairing is fixed here. For example,
    // getIvBack gives zoomIcon and getIvReset gives locateIcon, so check the field, not the getter
    // name, when changing behaviour.
    return contentLayout;
  }

  @NonNull
  public GeneralEditView getEtSearch() {
    return searchInput;
  }

  @NonNull
  public ImageView getIvBack() {
    return zoomIcon;
  }

  @NonNull
  public ImageView getIvReset() {
    return locateIcon;
  }

  @NonNull
  public RadiusLinearLayout getLlProvince() {
    // getLlProvince returns leftPanel and getLlCity returns rightPanel. getTvProvince and
    // getTvCity map the same way to titleText and subtitleText.
    return leftPanel;
  }

  @NonNull
  public RadiusLinearLayout getLlCity() {
    return rightPanel;
  }

  @NonNull
  public RadioGroup getRadioGroup() {
    return modeGroup;
  }

  @NonNull
  public RecyclerView getRvAddress() {
    return list;
  }

  @NonNull
  public AppCompatTextView getTvProvince() {
    return titleText;
  }

  @NonNull
  public AppCompatTextView getTvCity() {
    return subtitleText;
  }

  @NonNull
  public RadiusTextView getTvSave() {
    return confirmButton;
  }

  @NonNull
  public static MapPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the root is added to it only when
    // attachToParent is true. That case needs a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.map_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With sixteen lookups, id is reassigned before each one. If search_input exists but
    // locate_icon does not, the break leaves id at R.id.locate_icon, none of the later lookups
    // run, and the message names locate_icon.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.search_input;
      GeneralEditView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.locate_icon;
      ImageView locateIcon = ViewBindings.findChildViewById(rootView, id);
      if (locateIcon == null) {
        break missingId;
      }

      id = R.id.zoom_icon;
      ImageView zoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoomIcon == null) {
        break missingId;
      }

      id = R.id.left_panel;
      RadiusLinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.right_panel;
      RadiusLinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mode_group;
      RadioGroup modeGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeGroup == null) {
        break missingId;
      }

      id = R.id.radio_first;
      RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.radio_second;
      RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      id = R.id.radio_third;
      RadioButton radioThird = ViewBindings.findChildViewById(rootView, id);
      if (radioThird == null) {
        break missingId;
      }

      // Other bindings in this package look up the same R.id.list constant. The search here stays
      // under this rootView, so only this layout's list is returned.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      RadiusTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type (three
      // RadioButtons, two ImageViews, two panels, two text views), so a swap still compiles but
      // binds the wrong views; the ConstraintLayout cast also throws if the root is another type.
      return new MapPickerBinding((ConstraintLayout) rootView, contentLayout, searchInput, locateIcon, zoomIcon, leftPanel, rightPanel, mapView, modeGroup, radioFirst, radioSecond, radioThird, list, titleText, subtitleText, confirmButton, divider);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the message
    // shows the resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.HeadBar;
import com.syderia.common.widget.radiusview.RadiusEditText;

/**
 * Holds the views of the watermark edit screen, one final field per view, all fixed at
 * construction. The constructor takes its views in a different order from the field list, so
 * arguments must be passed by position as declared there, not as the fields read.
 */
public final class EditWatermarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RadiusEditText contentInput;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final HeadBar headBar;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final RadiusEditText titleInput;

  /**
   * Every argument is marked non-null and is stored as given. Two RadiusEditText and two ImageView
   * parameters sit next to each other, so swapping them at a call site still compiles.
   */
  public EditWatermarkBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull View bottomSpacer, @NonNull RadiusEditText contentInput,
      @NonNull RadiusEditText titleInput, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull ConstraintLayout footerLayout,
      @NonNull HeadBar headBar, @NonNull TextView statusText, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomSpacer = bottomSpacer;
    this.contentInput = contentInput;
    this.titleInput = titleInput;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footerLayout = footerLayout;
    this.headBar = headBar;
    this.statusText = statusText;
    this.topDivider = topDivider;
  }

  /**
   * Returns the ConstraintLayout root, which is the view to attach or set as content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

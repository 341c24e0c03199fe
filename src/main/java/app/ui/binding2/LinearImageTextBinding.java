package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root with a divider view, an icon image and a title text. All four are
 * fixed at construction.
 */
public final class LinearImageTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  public LinearImageTextBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout root, which contains the divider, icon and title.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

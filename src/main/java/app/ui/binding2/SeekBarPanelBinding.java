/*
 * Inflates the seek_bar_panel layout, whose root is a ConstraintLayout, and binds an inner
 * ConstraintLayout, an image and an AppCompatSeekBar. bind looks up each child with findViewById
 * and passes the results on as they are, with no missing-id exception. The getters give the fields
 * under the names the callers read.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SeekBarPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatSeekBar seekBar;

    public SeekBarPanelBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout, @NonNull AppCompatImageView imageView, @NonNull AppCompatSeekBar seekBar) {
        this.root = root;
        this.layout = layout;
        this.imageView = imageView;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  /** The fields under the names LogoSizeChangeDialog reads. */
  @NonNull
  public AppCompatImageView getIvClose() {
    // Returns the view found under image_view.
    return imageView;
  }

  @NonNull
  public AppCompatSeekBar getSeekbar() {
    return seekBar;
  }

  @NonNull
  public ConstraintLayout getClRoot() {
    // Returns the child found by the id layout, not root.
    return layout;
  }

  @NonNull
  public static SeekBarPanelBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. Adding to parent is done below and
    // needs a non-null parent.
    View root = inflater.inflate(com.xaldxs.timegps.camera.R.layout.seek_bar_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarPanelBinding bind(@NonNull View rootView) {
    ConstraintLayout layout = rootView.findViewById(com.xaldxs.timegps.camera.R.id.layout);
    AppCompatImageView imageView = rootView.findViewById(com.xaldxs.timegps.camera.R.id.image_view);
    AppCompatSeekBar seekBar = rootView.findViewById(com.xaldxs.timegps.camera.R.id.seek_bar);
    // rootView must be a ConstraintLayout for this cast to succeed.
    return new SeekBarPanelBinding((ConstraintLayout) rootView, layout, imageView, seekBar);
  }
}

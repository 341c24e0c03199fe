/*
 * Binds R.layout.dual_image, whose root is itself the one AppCompatImageView, so rootView,
 * leftImage and ivPuzzleItem all hold a single object. inflate creates that view and bind only
 * casts it; there is no child lookup and no id check.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.xaldxs.timegps.camera.R;

public final class DualImageBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView rootView;

    @NonNull
    public final AppCompatImageView leftImage;

    public DualImageBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView leftImage) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.ivPuzzleItem = leftImage;
    }

    /** leftImage under its layout id name. */
    @NonNull
    public final AppCompatImageView ivPuzzleItem;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static DualImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dual_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualImageBinding bind(@NonNull View rootView) {
    // Casts the same root twice instead of searching children. A root of any other type fails with
    // ClassCastException, and no missing-view error can occur.
    return new DualImageBinding((AppCompatImageView) rootView, (AppCompatImageView) rootView);
  }

  /** The puzzle edit list's name for the item image. */
  @NonNull
  public AppCompatImageView getIvPuzzleItem() {
    // Returns leftImage, which is also ivPuzzleItem and rootView, so no lookup happens per call.
    return leftImage;
  }
}

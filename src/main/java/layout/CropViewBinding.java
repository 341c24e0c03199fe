/*
 * Binds layout crop_image_view after merging it straight into a given parent, so the parent itself
 * becomes the root. bind finds the crop image view and the overlay view under that root and
 * throws, naming the first missing id.
 */
package layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.OverlayView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class CropViewBinding implements ViewBinding{
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final View rootView;
    @NonNull
    public final OverlayView overlayView;

    /**
     * The root is kept as a plain View, so bind needs no cast and accepts any container.
     */
    public CropViewBinding(@NonNull View view, @NonNull CropImageView cropImageView, @NonNull OverlayView overlayView) {
        this.rootView = view;
        this.cropImageView = cropImageView;
        this.overlayView = overlayView;
    }

    /** CropView's names for the two views. */
    @NonNull
    public CropImageView getImageViewCrop() {
        return cropImageView;
    }

    @NonNull
    public OverlayView getViewOverlay() {
        return overlayView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static CropViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails with the message parent rather than letting inflate run without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and bind then searches the parent, not the
    // inflated layout's root.
    inflater.inflate(R.layout.crop_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CropViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.crop_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      // Looked up only after the crop image view was found.
      id = R.id.overlay_view;
      OverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The root passed in is stored, so when inflate builds this binding, getRoot returns the
      // parent the layout was merged into.
      return new CropViewBinding(rootView, cropImageView, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

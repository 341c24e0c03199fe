package layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.OverlayView;

/**
 * Pairs the crop image view with its overlay. The root is a plain View, not a layout.
 */
public final class CropViewBinding implements ViewBinding{
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final View rootView;
    @NonNull
    public final OverlayView overlayView;

    public CropViewBinding(@NonNull View view, @NonNull CropImageView cropImageView, @NonNull OverlayView overlayView) {
        this.rootView = view;
        this.cropImageView = cropImageView;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

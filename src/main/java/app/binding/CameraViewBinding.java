package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.cameraview.CameraView;
import com.syderia.cam.widget.CameraBottomView;
import com.syderia.cam.widget.watermark.WatermarkTemplateView;

/**
 * Uses a CameraView instead of the PreviewView of the other camera bindings, so camera calls
 * written for one binding do not carry over to this one. It also has its own inner contentLayout
 * distinct from rootView.
 */
public final class CameraViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CameraBottomView bottomView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final FrameLayout frameOverlay;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final WatermarkTemplateView watermarkView;

    /**
     * Two ConstraintLayout, two FrameLayout and two TextView parameters mean order alone keeps
     * each pair apart.
     */
    public CameraViewBinding(@NonNull ConstraintLayout rootView, @NonNull CameraBottomView bottomView,
            @NonNull ConstraintLayout contentLayout, @NonNull CameraView cameraView,
            @NonNull FrameLayout frameContainer, @NonNull FrameLayout frameOverlay,
            @NonNull View dividerView, @NonNull AppCompatImageView iconImage, @NonNull ImageView previewImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull WatermarkTemplateView watermarkView) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.contentLayout = contentLayout;
        this.cameraView = cameraView;
        this.frameContainer = frameContainer;
        this.frameOverlay = frameOverlay;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.previewImage = previewImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.watermarkView = watermarkView;
    }

    /**
     * Returns rootView; contentLayout sits inside it and is not the root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.syderia.cam.widget.CameraBottomView;
import com.syderia.cam.widget.CameraTopView;
import com.syderia.cam.widget.GridLineView;
import com.syderia.cam.widget.watermark.WatermarkTemplateView;

/**
 * Holds one non-null reference per view of the camera screen, so callers reach views through
 * fields instead of repeated lookups. Every field is final and set once in the constructor, so a
 * new view in the layout needs a new field, a new constructor parameter and a new assignment here.
 */
public final class CameraScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CameraBottomView bottomView;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final CameraTopView topView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final FrameLayout frameOverlay;

    @NonNull
    public final View dividerView;

    @NonNull
    public final GridLineView gridLineView;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final View overlayView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final WatermarkTemplateView watermarkView;

    /**
     * Parameters arrive in a fixed positional order; several share a type, so swapping two of the
     * same type still compiles but binds the wrong view.
     */
    public CameraScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CameraBottomView bottomView,
            @NonNull PreviewView previewView, @NonNull CameraTopView topView,
            @NonNull FrameLayout frameContainer, @NonNull FrameLayout frameOverlay,
            @NonNull View dividerView, @NonNull GridLineView gridLineView, @NonNull ImageView previewImage,
            @NonNull Group contentGroup, @NonNull View overlayView, @NonNull TextView titleText,
            @NonNull TextView infoText, @NonNull WatermarkTemplateView watermarkView) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.previewView = previewView;
        this.topView = topView;
        this.frameContainer = frameContainer;
        this.frameOverlay = frameOverlay;
        this.dividerView = dividerView;
        this.gridLineView = gridLineView;
        this.previewImage = previewImage;
        this.contentGroup = contentGroup;
        this.overlayView = overlayView;
        this.titleText = titleText;
        this.infoText = infoText;
        this.watermarkView = watermarkView;
    }

    /**
     * The root view is what gets attached to the window; returning any other field would leave the
     * rest of the hierarchy detached.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

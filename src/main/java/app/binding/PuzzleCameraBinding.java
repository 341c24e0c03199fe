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
import com.syderia.cam.widget.PuzzleView;
import com.syderia.cam.widget.watermark.WatermarkTemplateView;
import com.syderia.common.widget.radiusview.RadiusTextView;

/**
 * Mirrors the camera screen binding with the same leading fields, then adds the puzzle view, a
 * bottom divider, note and label texts and a rounded action button. Code written against the
 * shared fields works the same on both screens, but the two classes share no type, so each must be
 * changed on its own.
 */
public final class PuzzleCameraBinding implements ViewBinding {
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
    public final PuzzleView puzzleView;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final RadiusTextView actionButton;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final WatermarkTemplateView watermarkView;

    /**
     * Seventeen positional parameters, many of them View, TextView or FrameLayout; a mismatch in
     * order still compiles and only shows as the wrong view reacting at runtime. The final
     * argument is always the watermark view, as in every binding in this package.
     */
    public PuzzleCameraBinding(@NonNull ConstraintLayout rootView, @NonNull CameraBottomView bottomView,
            @NonNull PreviewView previewView, @NonNull CameraTopView topView,
            @NonNull FrameLayout frameContainer, @NonNull FrameLayout frameOverlay,
            @NonNull View dividerView, @NonNull GridLineView gridLineView, @NonNull ImageView previewImage,
            @NonNull Group contentGroup, @NonNull PuzzleView puzzleView, @NonNull View dividerBottom,
            @NonNull TextView infoText, @NonNull TextView noteText, @NonNull RadiusTextView actionButton,
            @NonNull TextView labelText, @NonNull WatermarkTemplateView watermarkView) {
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
        this.puzzleView = puzzleView;
        this.dividerBottom = dividerBottom;
        this.infoText = infoText;
        this.noteText = noteText;
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.watermarkView = watermarkView;
    }

    /**
     * The root is the ConstraintLayout that holds every other field.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderia.cam.widget.watermark.WatermarkTemplateView;
import com.syderia.common.widget.HeadBar;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binds the video preview screen: a head bar, three text views, the player view and the watermark
 * overlay.
 */
public final class VideoPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HeadBar headBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final WatermarkTemplateView watermarkView;

    /**
     * The three TextView parameters are told apart only by position.
     */
    public VideoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull HeadBar headBar,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView durationText,
            @NonNull VideoView videoView, @NonNull WatermarkTemplateView watermarkView) {
        this.rootView = rootView;
        this.headBar = headBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.videoView = videoView;
        this.watermarkView = watermarkView;
    }

    /**
     * Returns the ConstraintLayout that contains the player and overlay.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

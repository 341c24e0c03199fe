package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderia.cam.widget.watermark.WatermarkTemplateView;

/**
 * Holds the views of the watermark preview layout. Both rootView and contentLayout are
 * ConstraintLayout, so the root and the inner container must not be confused when adding children
 * or constraints.
 */
public final class NorsaVexBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView weatherText;

    @NonNull
    public final WatermarkTemplateView watermarkView;

    /**
     * The two divider views and the four text views share their types, so argument order alone
     * decides which view each field points at.
     */
    public NorsaVexBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView logoImage, @NonNull ImageView iconImage, @NonNull View dividerTop,
            @NonNull View dividerBottom, @NonNull TextView dateText, @NonNull TextView timeText,
            @NonNull TextView locationText, @NonNull TextView weatherText,
            @NonNull WatermarkTemplateView watermarkView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.weatherText = weatherText;
        this.watermarkView = watermarkView;
    }

    /**
     * Returns the outer rootView, not contentLayout, so the whole preview including its outer
     * frame is attached.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Wraps the views of R.layout.video_preview: a HeadBar, three TextViews, a VideoView from the
 * imported player library and a watermark template view under a ConstraintLayout root. inflate
 * builds the tree and hands its root to bind, which finds the six children by id and either
 * returns a binding or throws for the first id not found. Five of the views also get second fields
 * that the constructor assigns to the same objects; videoView and the root have none.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderia.cam.widget.watermark.WatermarkTemplateView;
import com.syderia.common.widget.HeadBar;

import xyz.doikki.videoplayer.player.VideoView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class VideoPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HeadBar headBar;

    /**
     * Found by R.id.title_text.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView durationText;

    /**
     * Found by R.id.video_view. It has no second field, so code must reach the player through this
     * name.
     */
    @NonNull
    public final VideoView videoView;

    @NonNull
    public final WatermarkTemplateView watermarkView;

    /**
     * Every field is final, so each descriptive field and each second field must be assigned
     * exactly once in this body.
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
        // The second fields share instances with the fields above, so a change such as setting
        // text through tvSave is seen through subtitleText.
        this.toolbar = headBar;
        this.tvSave = subtitleText;
        this.tvShare = durationText;
        this.tvWatermark = titleText;
        this.wmTemplate = watermarkView;
    }

    /** titleText as the video watermark edit page names it. */
    @NonNull
    public final TextView tvWatermark;

    /** watermarkView as the video watermark edit page names it. */
    @NonNull
    public final WatermarkTemplateView wmTemplate;

    /** headBar under its layout id name. */
    @NonNull
    public final HeadBar toolbar;

    /** subtitleText under its layout id name. */
    @NonNull
    public final TextView tvSave;

    /** durationText under its layout id name. */
    @NonNull
    public final TextView tvShare;

    /**
     * Covariant return: callers get the ConstraintLayout root without a cast.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

  /**
   * Null parent and no attach: the root is returned detached.
   */
  @NonNull
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back for bind.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this order and each stores its id first, so the error names the first child
    // not found and skips checking later ones.
    missingId: {
      id = R.id.head_bar;
      HeadBar headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The generic result is cast to the player's VideoView here. A different class under
      // R.id.video_view throws ClassCastException instead of the missing-view error.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.watermark_view;
      WatermarkTemplateView watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found, and fails with
      // ClassCastException for a non-ConstraintLayout root.
      return new VideoPreviewBinding((ConstraintLayout) rootView, headBar, titleText, subtitleText, durationText, videoView, watermarkView);
    }
    // For example, if duration_text is absent, id still holds it and the message names
    // duration_text in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of R.layout.fragment_picture_result: an inner ConstraintLayout, two ImageViews,
 * two plain Views, four TextViews and a watermark template view under a ConstraintLayout root.
 * inflate builds the tree and hands its root to bind, which looks up the ten children by id and
 * either returns a binding or throws for the first id not found. The fields carry descriptive
 * names, while the getters at the end return the same objects under the layout's id names, so
 * callers can use either. Unlike the other bindings, this one keeps no second fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderia.cam.widget.watermark.WatermarkTemplateView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class NorsaVexBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView iconImage;

    /**
     * Found by R.id.text_watermark and typed as plain View, so getTextWatermark also returns a
     * View.
     */
    @NonNull
    public final View dividerTop;

    /**
     * Found by R.id.toolbar; getToolbar returns this same object.
     */
    @NonNull
    public final View dividerBottom;

    /**
     * Found by R.id.tv_back and returned by getTvBack.
     */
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
     * All fields are final and assigned once here. Access by id name is given by the getters, not
     * by extra fields.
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
     * Declared to return View, unlike the narrower roots elsewhere, so callers need a cast to
     * treat it as the ConstraintLayout it holds.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static NorsaVexBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NorsaVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root that bind casts.
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_picture_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorsaVexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so on a break id names the first view not found. Later
    // ids are not checked.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.text_watermark;
      // The generic lookup is assigned to a plain View, so any view type under R.id.text_watermark
      // is accepted.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_watermark;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      id = R.id.wm_template;
      WatermarkTemplateView watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // The root cast runs only after all ten children are found, and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new NorsaVexBinding((ConstraintLayout) rootView, contentLayout, logoImage, iconImage, dividerTop, dividerBottom, dateText, timeText, locationText, weatherText, watermarkView);
    }
    // For example, if tv_save is absent, the message ends with its resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The picture result page's names for the views (ids of fragment_picture_result).
  @NonNull
  public ConstraintLayout getClBottom() {
    // Returns the stored field, so repeated calls give the same instance and do no lookup.
    return contentLayout;
  }

  @NonNull
  public ImageView getIvClose() {
    return logoImage;
  }

  @NonNull
  public ImageView getIvPicture() {
    return iconImage;
  }

  @NonNull
  public View getTextWatermark() {
    // Returns View, matching the untyped lookup; callers must cast to use a subclass API.
    return dividerTop;
  }

  @NonNull
  public View getToolbar() {
    // Same object as dividerBottom, typed as plain View.
    return dividerBottom;
  }

  @NonNull
  public TextView getTvBack() {
    return dateText;
  }

  @NonNull
  public TextView getTvSave() {
    return timeText;
  }

  @NonNull
  public TextView getTvShare() {
    return locationText;
  }

  @NonNull
  public TextView getTvWatermark() {
    // Same object as weatherText, found by R.id.tv_watermark.
    return weatherText;
  }

  @NonNull
  public WatermarkTemplateView getWmTemplate() {
    // Same object as watermarkView, found by R.id.wm_template.
    return watermarkView;
  }
}

/*
 * Gives the watermark template's views typed fields, found once after inflation. The inflate
 * overloads create the layout without attaching it, add it to the parent only on request and pass
 * the new root to bind. bind looks up ten required ids in a fixed order and remembers the current
 * id, so the first absent one can be named in the NullPointerException. Only when all ten are
 * present does it cast the root to ConstraintLayout and build the binding. The map is not part of
 * this layout; mapViewStub only marks where it is inflated later.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syderia.cam.widget.watermark.RotateControllerView;
import com.xaldxs.timegps.camera.R;

/** View binding for layout_watermark_template (WatermarkTemplateView's content). */
public final class WatermarkTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RotateControllerView dzrController;

  @NonNull
  public final FrameLayout flBottomWm;

  @NonNull
  public final ConstraintLayout flWatermark;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout logoContainer;

  /**
   * This is the stub view itself. Once inflated, a ViewStub removes itself from its parent, so
   * this reference then points at a detached view, and the map's views come from the view the
   * stub's inflate returns.
   */
  @NonNull
  public final ViewStub mapViewStub;

  @NonNull
  public final View templateBackground;

  @NonNull
  public final View textWatermark;

  @NonNull
  public final View viewStroke;

  private WatermarkTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull RotateControllerView dzrController, @NonNull FrameLayout flBottomWm, @NonNull ConstraintLayout flWatermark, @NonNull ImageView ivLogo, @NonNull ConstraintLayout logoContainer, @NonNull ViewStub mapViewStub, @NonNull View templateBackground, @NonNull View textWatermark, @NonNull View viewStroke) {
    this.rootView = rootView;
    this.container = container;
    this.dzrController = dzrController;
    this.flBottomWm = flBottomWm;
    this.flWatermark = flWatermark;
    this.ivLogo = ivLogo;
    this.logoContainer = logoContainer;
    this.mapViewStub = mapViewStub;
    this.templateBackground = templateBackground;
    this.textWatermark = textWatermark;
    this.viewStroke = viewStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates an unattached template for callers that place the root themselves.
   */
  @NonNull
  public static WatermarkTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so that the new root is returned rather than parent;
    // the addView below does the attaching when it is wanted.
    View root = inflater.inflate(R.layout.layout_watermark_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplateBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches beneath the root, so none of these ids can be the root's own id.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // dzr_controller must inflate as a RotateControllerView: the generic result is cast to the
      // declared type, so a different class there fails with ClassCastException.
      id = R.id.dzr_controller;
      RotateControllerView dzrController = ViewBindings.findChildViewById(rootView, id);
      if (dzrController == null) {
        break missingId;
      }

      id = R.id.fl_bottom_wm;
      FrameLayout flBottomWm = ViewBindings.findChildViewById(rootView, id);
      if (flBottomWm == null) {
        break missingId;
      }

      id = R.id.fl_watermark;
      ConstraintLayout flWatermark = ViewBindings.findChildViewById(rootView, id);
      if (flWatermark == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.logo_container;
      ConstraintLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.map_view_stub;
      ViewStub mapViewStub = ViewBindings.findChildViewById(rootView, id);
      if (mapViewStub == null) {
        break missingId;
      }

      id = R.id.template_background;
      View templateBackground = ViewBindings.findChildViewById(rootView, id);
      if (templateBackground == null) {
        break missingId;
      }

      id = R.id.text_watermark;
      View textWatermark = ViewBindings.findChildViewById(rootView, id);
      if (textWatermark == null) {
        break missingId;
      }

      id = R.id.view_stroke;
      View viewStroke = ViewBindings.findChildViewById(rootView, id);
      if (viewStroke == null) {
        break missingId;
      }

      // The root is cast last, after every child has been found; a root that is not a
      // ConstraintLayout fails only at this point.
      return new WatermarkTemplateBinding((ConstraintLayout) rootView, container, dzrController, flBottomWm, flWatermark, ivLogo, logoContainer, mapViewStub, templateBackground, textWatermark, viewStroke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

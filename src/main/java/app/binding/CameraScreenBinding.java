/*
 * Wraps the views of R.layout.fragment_photo, among them a CameraX PreviewView, top and bottom
 * camera views, a grid line view, a watermark template view, frames, a Group and texts, so callers
 * reach them through fields instead of findViewById. inflate builds the view tree and hands its
 * root to bind. bind looks up thirteen required children by id in a fixed order and either returns
 * a filled binding or throws, naming the first id it could not find. Most views, and the root, can
 * also be reached through a second field that the constructor points at the same object;
 * frameContainer and overlayView have no second field.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class CameraScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CameraBottomView bottomView;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final CameraTopView topView;

    /**
     * Found by R.id.fl_camera_permission; no second field refers to it.
     */
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final FrameLayout frameOverlay;

    /**
     * Found by R.id.focusPoint and typed as plain View, so callers must cast it to use any
     * subclass API.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final GridLineView gridLineView;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final Group contentGroup;

    /**
     * Found by R.id.toolbar; like frameContainer, it has no second field.
     */
    @NonNull
    public final View overlayView;

    /**
     * Found by R.id.tv_camera_scale_factor.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Found by R.id.tv_count_down.
     */
    @NonNull
    public final TextView infoText;

    @NonNull
    public final WatermarkTemplateView watermarkView;

    /**
     * Every field is final, so Java requires each one, the second-name fields included, to be
     * assigned exactly once in this body. Adding a field therefore needs both a declaration and an
     * assignment here.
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
        // From here on, each second-name field gets the same instance as its descriptive twin. A
        // change made through one, such as a visibility change on gridLine, is seen through the
        // other.
        this.flScaleFactor = frameOverlay;
        this.cameraBottom = bottomView;
        this.wmTemplate = watermarkView;
        this.ivPreviewImg = previewImage;
        this.tvCameraScaleFactor = titleText;
        this.focusPoint = dividerView;
        this.tvCountDown = infoText;
        this.gridLine = gridLineView;
        this.operationGroup = contentGroup;
        this.cameraTop = topView;
        this.cameraPreview = previewView;
        this.rootLayout = rootView;
    }

    /** rootView under its layout id name. */
    @NonNull
    public final ConstraintLayout rootLayout;

    /** frameOverlay under its layout id name. */
    @NonNull
    public final FrameLayout flScaleFactor;

    /** bottomView under its layout id name. */
    @NonNull
    public final CameraBottomView cameraBottom;

    /** watermarkView under its layout id name. */
    @NonNull
    public final WatermarkTemplateView wmTemplate;

    /** previewImage under its layout id name. */
    @NonNull
    public final ImageView ivPreviewImg;

    /** titleText under its layout id name. */
    @NonNull
    public final TextView tvCameraScaleFactor;

    /** dividerView under its layout id name. */
    @NonNull
    public final View focusPoint;

    /** infoText under its layout id name. */
    @NonNull
    public final TextView tvCountDown;

    /** gridLineView under its layout id name. */
    @NonNull
    public final GridLineView gridLine;

    /** contentGroup under its layout id name. */
    @NonNull
    public final Group operationGroup;

    /** topView under its layout id name. */
    @NonNull
    public final CameraTopView cameraTop;

    /** previewView under its layout id name. */
    @NonNull
    public final PreviewView cameraPreview;

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use constraint
     * APIs without a cast. It returns the same object as rootLayout.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout params from a
   * container until it is added somewhere.
   */
  @NonNull
  public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent and attachToParent false, the parent only supplies layout params.
   * attachToParent true needs a non-null parent, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, rather than attachToParent, makes the inflater return the layout's own
    // root and not the parent, which bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the failing one. The
    // lookups stop at the first null, so only the first absent view is reported even when several
    // are absent.
    missingId: {
      id = R.id.camera_bottom;
      // findChildViewById searches the root's descendants but not the root itself, and its generic
      // result is cast to the declared type. A view of another type under this id fails with
      // ClassCastException.
      CameraBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.camera_top;
      CameraTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.fl_camera_permission;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.fl_scale_factor;
      FrameLayout frameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = R.id.focusPoint;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.grid_line;
      GridLineView gridLineView = ViewBindings.findChildViewById(rootView, id);
      if (gridLineView == null) {
        break missingId;
      }

      id = R.id.iv_preview_img;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.operation_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.tv_camera_scale_factor;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.wm_template;
      WatermarkTemplateView watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // The cast of rootView runs only after all thirteen children were found. If the root is not
      // a ConstraintLayout it throws ClassCastException, not the missing-view error below.
      return new CameraScreenBinding((ConstraintLayout) rootView, bottomView, previewView, topView, frameContainer, frameOverlay, dividerView, gridLineView, previewImage, contentGroup, overlayView, titleText, infoText, watermarkView);
    }
    // Reached only through a break. For example, if camera_preview is absent, id still holds
    // R.id.camera_preview, getResourceName gives its name in package:type/entry form ending in
    // id/camera_preview, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

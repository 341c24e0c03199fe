/*
 * Wraps the views of R.layout.fragment_video_record, among them a CameraView from the
 * otaliastudios camera library, a CameraBottomView, an inner ConstraintLayout, frames, images,
 * texts and a watermark template view. inflate builds the tree and hands its root to bind. bind
 * finds eleven required children by id and either returns a binding or throws, naming the first id
 * not found. Eight views also get a second field that the constructor assigns to the same object;
 * rootView, contentLayout, cameraView and subtitleText have only one field each.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class CameraViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CameraBottomView bottomView;

    /**
     * Found by R.id.content_layout. This inner ConstraintLayout is distinct from rootView, which
     * is the inflated root itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final FrameLayout frameOverlay;

    /**
     * Found by R.id.divider_view and typed as plain View; it is also exposed as focusPoint.
     */
    @NonNull
    public final View dividerView;

    /**
     * Found by R.id.icon_image, so that view must be an AppCompatImageView or the typed lookup
     * throws ClassCastException.
     */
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
     * All fields are final, so each one, including the eight second-name fields, must be assigned
     * exactly once in this body.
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
        // The second-name fields share instances with the fields above. For example, cameraBottom
        // and bottomView are the same CameraBottomView, so state set through either is seen
        // through both.
        this.cameraBottom = bottomView;
        this.flCameraPermission = frameContainer;
        this.flScaleFactor = frameOverlay;
        this.focusPoint = dividerView;
        this.ivFlash = iconImage;
        this.ivPreviewImg = previewImage;
        this.tvCameraScaleFactor = titleText;
        this.wmTemplateView = watermarkView;
    }

    /** bottomView under its layout id name. */
    @NonNull
    public final CameraBottomView cameraBottom;

    /** frameContainer under its layout id name. */
    @NonNull
    public final FrameLayout flCameraPermission;

    /** frameOverlay under its layout id name. */
    @NonNull
    public final FrameLayout flScaleFactor;

    /** dividerView under its layout id name. */
    @NonNull
    public final View focusPoint;

    /** iconImage under its layout id name. */
    @NonNull
    public final AppCompatImageView ivFlash;

    /** previewImage under its layout id name. */
    @NonNull
    public final ImageView ivPreviewImg;

    /** titleText under its layout id name. */
    @NonNull
    public final TextView tvCameraScaleFactor;

    /** watermarkView under its layout id name. */
    @NonNull
    public final WatermarkTemplateView wmTemplateView;

    /**
     * Covariant return: callers get the ConstraintLayout root without a cast.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

  /**
   * Delegates with a null parent and no attach. The root then has no container-supplied layout
   * params until it is added somewhere.
   */
  @NonNull
  public static CameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static CameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root. bind needs
    // that root, not the parent, for its lookups and its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order below and each one first records its id, so a break leaves id set
    // to the first view that was not found.
    missingId: {
      id = R.id.bottom_view;
      CameraBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.camera_view;
      // The generic lookup result is cast to CameraView at this assignment. A view of another
      // class under R.id.camera_view throws ClassCastException here, not the missing-view
      // exception.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.frame_overlay;
      FrameLayout frameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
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

      id = R.id.watermark_view;
      WatermarkTemplateView watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // rootView is cast only after every child was found. A non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new CameraViewBinding((ConstraintLayout) rootView, bottomView, contentLayout, cameraView, frameContainer, frameOverlay, dividerView, iconImage, previewImage, titleText, subtitleText, watermarkView);
    }
    // For example, if R.id.frame_overlay is absent, id still holds it and the message names
    // frame_overlay in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

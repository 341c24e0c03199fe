/*
 * Wraps the views of R.layout.puzzle_camera: a CameraX PreviewView, top and bottom camera views, a
 * PuzzleView, a grid line view, a watermark template view, frames, a Group, texts and a
 * RadiusTextView under a ConstraintLayout root. inflate builds the tree and hands its root to
 * bind. bind looks up sixteen required children by id in a fixed order and either returns a
 * binding or throws for the first id not found. The constructor also points a second field at each
 * of the seventeen views, root included, except puzzleView, which has only its own field.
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
import com.syderia.cam.widget.PuzzleView;
import com.syderia.cam.widget.watermark.WatermarkTemplateView;
import com.syderia.common.widget.radiusview.RadiusTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class PuzzleCameraBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CameraBottomView bottomView;

    /**
     * Found by R.id.preview_view; cameraPreview holds the same instance.
     */
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final CameraTopView topView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final FrameLayout frameOverlay;

    /**
     * Found by R.id.divider_view as a plain View; it is also reachable as focusPoint.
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
     * Found by R.id.puzzle_view. It is the only view here without a second field, so code must use
     * this name.
     */
    @NonNull
    public final PuzzleView puzzleView;

    /**
     * Found by R.id.divider_bottom and typed as plain View; toolbar is the same object.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView noteText;

    /**
     * Typed RadiusTextView, so the view under R.id.action_button must be that class, or the lookup
     * throws ClassCastException. tvPuzzleCount holds the same instance.
     */
    @NonNull
    public final RadiusTextView actionButton;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final WatermarkTemplateView watermarkView;

    /**
     * All fields are final, so each descriptive field and each second field must be assigned
     * exactly once in this body; adding a view means adding both assignments.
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
        // From here on, each second field receives the instance its descriptive twin already
        // holds, so the two names never refer to different views.
        this.rootLayout = rootView;
        this.cameraBottom = bottomView;
        this.cameraTop = topView;
        this.cameraPreview = previewView;
        this.flCameraPermission = frameContainer;
        this.flScaleFactor = frameOverlay;
        this.focusPoint = dividerView;
        this.gridLine = gridLineView;
        this.ivPreviewImg = previewImage;
        this.operationGroup = contentGroup;
        this.toolbar = dividerBottom;
        this.tvCameraScaleFactor = infoText;
        this.tvCountDown = noteText;
        this.tvPuzzleCount = actionButton;
        this.tvPuzzleSetting = labelText;
        this.wmTemplate = watermarkView;
    }

    /** rootView under its layout id name. */
    @NonNull
    public final ConstraintLayout rootLayout;

    /** bottomView under its layout id name. */
    @NonNull
    public final CameraBottomView cameraBottom;

    /** topView under its layout id name. */
    @NonNull
    public final CameraTopView cameraTop;

    /** previewView under its layout id name. */
    @NonNull
    public final PreviewView cameraPreview;

    /** frameContainer under its layout id name. */
    @NonNull
    public final FrameLayout flCameraPermission;

    /** frameOverlay under its layout id name. */
    @NonNull
    public final FrameLayout flScaleFactor;

    /** dividerView under its layout id name. */
    @NonNull
    public final View focusPoint;

    /** gridLineView under its layout id name. */
    @NonNull
    public final GridLineView gridLine;

    /** previewImage under its layout id name. */
    @NonNull
    public final ImageView ivPreviewImg;

    /** contentGroup under its layout id name. */
    @NonNull
    public final Group operationGroup;

    /** dividerBottom under its layout id name. */
    @NonNull
    public final View toolbar;

    /** infoText under its layout id name. */
    @NonNull
    public final TextView tvCameraScaleFactor;

    /** noteText under its layout id name. */
    @NonNull
    public final TextView tvCountDown;

    /** actionButton under its layout id name. */
    @NonNull
    public final RadiusTextView tvPuzzleCount;

    /** labelText under its layout id name. */
    @NonNull
    public final TextView tvPuzzleSetting;

    /** watermarkView under its layout id name. */
    @NonNull
    public final WatermarkTemplateView wmTemplate;

    /**
     * Narrows the return to ConstraintLayout, the same object as rootLayout.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

  /**
   * Equivalent to inflate(inflater, null, false): the root is returned detached.
   */
  @NonNull
  public static PuzzleCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static PuzzleCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root, which bind then casts. A
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.puzzle_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PuzzleCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its id before the lookup, and the first null breaks out. With id set, the
    // error names exactly that view, and later ids go unchecked.
    missingId: {
      id = R.id.bottom_view;
      CameraBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.preview_view;
      // The generic result is cast to PreviewView here. A different class under R.id.preview_view
      // throws ClassCastException, not the missing-view error.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.top_view;
      CameraTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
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

      id = R.id.grid_line_view;
      GridLineView gridLineView = ViewBindings.findChildViewById(rootView, id);
      if (gridLineView == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.puzzle_view;
      // The lookup is typed as PuzzleView, the layout's custom puzzle widget class.
      PuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.action_button;
      RadiusTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.watermark_view;
      WatermarkTemplateView watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // The root is cast only after all sixteen children were found. A non-ConstraintLayout root
      // throws ClassCastException here.
      return new PuzzleCameraBinding((ConstraintLayout) rootView, bottomView, previewView, topView, frameContainer, frameOverlay, dividerView, gridLineView, previewImage, contentGroup, puzzleView, dividerBottom, infoText, noteText, actionButton, labelText, watermarkView);
    }
    // For example, a layout without R.id.label_text breaks with id holding that value, and the
    // message names label_text in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

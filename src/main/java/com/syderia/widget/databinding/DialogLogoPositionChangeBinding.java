/*
 * Binds the logo position dialog's views: a close icon and three tappable areas for the top-left,
 * top-right and center placements, all inside cl_root. bind checks the five ids in turn. It either
 * returns a binding with every field set or throws naming the first id it could not find. The
 * inflate methods only inflate dialog_logo_position_change and pass the result to bind.
 */
package com.syderia.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/** Binding for dialog_logo_position_change. */
public final class DialogLogoPositionChangeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout clRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTopLeft;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTopRight;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCenter;

  private DialogLogoPositionChangeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout clRoot, @NonNull androidx.appcompat.widget.AppCompatImageView ivClose, @NonNull androidx.constraintlayout.widget.ConstraintLayout clTopLeft, @NonNull androidx.constraintlayout.widget.ConstraintLayout clTopRight, @NonNull androidx.constraintlayout.widget.ConstraintLayout clCenter) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.clTopLeft = clTopLeft;
    this.clTopRight = clTopRight;
    this.clCenter = clCenter;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoPositionChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoPositionChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent throws at addView, because the parent is
    // dereferenced there.
    View root = inflater.inflate(R.layout.dialog_logo_position_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoPositionChangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error: with cl_top_left and cl_center both absent, the block stops
    // at cl_top_left and only that name is reported.
    missingId: {
      id = R.id.cl_root;
      android.widget.LinearLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      androidx.appcompat.widget.AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.cl_top_left;
      androidx.constraintlayout.widget.ConstraintLayout clTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (clTopLeft == null) {
        break missingId;
      }

      id = R.id.cl_top_right;
      androidx.constraintlayout.widget.ConstraintLayout clTopRight = ViewBindings.findChildViewById(rootView, id);
      if (clTopRight == null) {
        break missingId;
      }

      id = R.id.cl_center;
      androidx.constraintlayout.widget.ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        break missingId;
      }

      // By this point all five lookups have returned non-null, matching the constructor's @NonNull
      // parameters.
      return new DialogLogoPositionChangeBinding((android.widget.LinearLayout) rootView, clRoot, ivClose, clTopLeft, clTopRight, clCenter);
    }
    // getResourceName turns the numeric id into its resource name for the message; the failure
    // surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the logo edit dialog: a close icon and six action labels
 * (replace, position, stroke, size, cut, alpha) inside an inner root layout. The inflate methods
 * create the layout and hand it to bind, which looks up each required view by id in a fixed order.
 * It builds the binding only when all of them are found, and otherwise throws naming the first
 * absent id. Callers attach listeners through the public fields and use getRoot as the dialog's
 * content.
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

/** Binding for dialog_logo_edit. */
public final class DialogLogoEditBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvReplaceLogo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvChangePosition;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAddStroke;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvChangeSize;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCut;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvChangeAlpha;

  /**
   * The constructor is private, so every instance comes from bind with each view already checked
   * non-null.
   */
  private DialogLogoEditBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout rootLayout, @NonNull androidx.appcompat.widget.AppCompatImageView ivClose, @NonNull androidx.appcompat.widget.AppCompatTextView tvReplaceLogo, @NonNull androidx.appcompat.widget.AppCompatTextView tvChangePosition, @NonNull androidx.appcompat.widget.AppCompatTextView tvAddStroke, @NonNull androidx.appcompat.widget.AppCompatTextView tvChangeSize, @NonNull androidx.appcompat.widget.AppCompatTextView tvCut, @NonNull androidx.appcompat.widget.AppCompatTextView tvChangeAlpha) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.tvReplaceLogo = tvReplaceLogo;
    this.tvChangePosition = tvChangePosition;
    this.tvAddStroke = tvAddStroke;
    this.tvChangeSize = tvChangeSize;
    this.tvCut = tvCut;
    this.tvChangeAlpha = tvChangeAlpha;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout; when attachment is asked for, an explicit addView
    // does it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the absent view's
    // id, so the code after the block reports exactly that view.
    missingId: {
      id = R.id.root_layout;
      // ViewBindings.findChildViewById searches only the root's children and their descendants, so
      // root_layout has to sit below the inflated root rather than be it.
      android.widget.LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      androidx.appcompat.widget.AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_replace_logo;
      androidx.appcompat.widget.AppCompatTextView tvReplaceLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceLogo == null) {
        break missingId;
      }

      id = R.id.tv_change_position;
      androidx.appcompat.widget.AppCompatTextView tvChangePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePosition == null) {
        break missingId;
      }

      id = R.id.tv_add_stroke;
      androidx.appcompat.widget.AppCompatTextView tvAddStroke = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStroke == null) {
        break missingId;
      }

      id = R.id.tv_change_size;
      androidx.appcompat.widget.AppCompatTextView tvChangeSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSize == null) {
        break missingId;
      }

      id = R.id.tv_cut;
      androidx.appcompat.widget.AppCompatTextView tvCut = ViewBindings.findChildViewById(rootView, id);
      if (tvCut == null) {
        break missingId;
      }

      id = R.id.tv_change_alpha;
      androidx.appcompat.widget.AppCompatTextView tvChangeAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAlpha == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogLogoEditBinding((android.widget.LinearLayout) rootView, rootLayout, ivClose, tvReplaceLogo, tvChangePosition, tvAddStroke, tvChangeSize, tvCut, tvChangeAlpha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

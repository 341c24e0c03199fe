/*
 * Binds the views of the watermark input dialog layout. inflate creates the layout and hands its
 * root to bind, which looks up each required child by id and builds the binding, failing at once
 * if any child is absent. The result exposes the title, close icon, text input, limit text and
 * confirm icon and text as public final fields, with getSearchInput as a second name for the
 * input.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/** Binding for dialog_watermark_input. */
public final class DialogWatermarkInputBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final android.widget.EditText etInput;

  @NonNull
  public final android.widget.TextView tvLimitText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivConfirm;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * Private, so instances come only from bind, which has already checked every field for null.
   */
  private DialogWatermarkInputBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvTitle, @NonNull androidx.appcompat.widget.AppCompatImageView ivClose, @NonNull android.widget.EditText etInput, @NonNull android.widget.TextView tvLimitText, @NonNull androidx.appcompat.widget.AppCompatImageView ivConfirm, @NonNull android.widget.TextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.etInput = etInput;
    this.tvLimitText = tvLimitText;
    this.ivConfirm = ivConfirm;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatermarkInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatermarkInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, because inflating with attachment would return the
    // parent instead of the layout root that bind needs; parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_watermark_input, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatermarkInputBinding bind(@NonNull View rootView) {
    // Holds the id looked up last, so when the block is left early it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.tv_title;
      // Searches the children of rootView for the id; each lookup must succeed before the next one
      // runs.
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      androidx.appcompat.widget.AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.et_input;
      android.widget.EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_limit_text;
      android.widget.TextView tvLimitText = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitText == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      androidx.appcompat.widget.AppCompatImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      android.widget.TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new DialogWatermarkInputBinding((android.widget.LinearLayout) rootView, tvTitle, ivClose, etInput, tvLimitText, ivConfirm, tvConfirm);
    }
    // Turns the id into its full resource name, of the form package:id/tv_confirm, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The input under the name the confirm listeners read. */
  @NonNull
  public android.widget.EditText getSearchInput() {
    return etInput;
  }
}

/*
 * Gives typed access to the views of the user-feedback layout: two VerticalScrollEditText fields,
 * a hint text and a confirm button, under a LinearLayout root. Callers either inflate a fresh
 * copy, optionally adding it to a parent, or bind a view that is already inflated. Both paths end
 * in bind, which checks that all four children exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.syderia.setting.widget.VerticalScrollEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class EditorLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final VerticalScrollEditText inputText;

    @NonNull
    public final VerticalScrollEditText notesText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final AppCompatTextView confirmButton;
    public EditorLayoutBinding(@NonNull LinearLayout rootView, @NonNull VerticalScrollEditText inputText,
                               @NonNull VerticalScrollEditText notesText, @NonNull TextView hintText,
                               @NonNull AppCompatTextView confirmButton) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.notesText = notesText;
        this.hintText = hintText;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static EditorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params to the root,
    // while attaching stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.activity_user_feedback, parent, false);
    // When the flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. If et_feedback_content is missing, id still holds it when the
    // block breaks, so the message names that resource and tv_feedback_tips is never searched.
    missingId: {
      id = R.id.et_contract_content;
      VerticalScrollEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      VerticalScrollEditText notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.tv_feedback_tips;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new EditorLayoutBinding((LinearLayout) rootView, inputText, notesText, hintText, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

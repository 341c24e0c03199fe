/*
 * Binds a header row with a single required text, label_text, under a RadiusConstraintLayout root.
 * getTitleText returns that same text view. bind fails with a NullPointerException naming
 * label_text when the layout lacks it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class LabelRowBinding implements ViewBinding {
    @NonNull
    public final RadiusConstraintLayout rootView;

    @NonNull
    public final TextView labelText;
    public LabelRowBinding(@NonNull RadiusConstraintLayout rootView, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static LabelRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. attachToParent decides whether the root is added
    // and needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.item_header_work_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root must be a RadiusConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new LabelRowBinding((RadiusConstraintLayout) rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** labelText under the callers' name titleText. */
  @NonNull
  public TextView getTitleText() {
    return labelText;
  }
}

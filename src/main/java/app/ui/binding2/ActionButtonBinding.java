/*
 * Binds a layout whose only required child is a RadiusTextView action button. inflate adds the
 * layout's views straight into the given parent and binds against that parent, so the parent
 * becomes the binding's root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class ActionButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RadiusTextView actionButton;
    public ActionButtonBinding(@NonNull View rootView, @NonNull RadiusTextView actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent cannot be left out: the views are inflated into it, and it is returned as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_header_work_3, parent);
    // The two-argument inflate attaches to parent, so action_button is searched for under parent.
    return bind(parent);
  }

  @NonNull
  public static ActionButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing action_button raises NullPointerException with that id's resource name.
    missingId: {
      id = R.id.action_button;
      RadiusTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new ActionButtonBinding(rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** actionButton under the callers' name titleText. */
  @NonNull
  public RadiusTextView getTitleText() {
    return actionButton;
  }
}

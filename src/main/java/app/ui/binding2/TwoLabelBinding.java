/*
 * Binds the item_header_clock_in_3 layout's two TextViews, found by first_text_view and
 * second_text_view, which the getters expose as the hour and minute labels. inflate attaches the
 * layout into the given parent, and bind searches that parent and keeps it as root. A missing id
 * makes bind throw a NullPointerException that names it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class TwoLabelBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    public TwoLabelBinding(@NonNull View root, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, because the views are attached straight
    // into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, so bind(parent) finds them as descendants.
    inflater.inflate(R.layout.item_header_clock_in_3, parent);
    return bind(parent);
  }

  @NonNull
  public static TwoLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if first_text_view is found but second_text_view is not, id holds second_text_view
    // when the break runs, and the message names it.
    missingId: {
      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The parent given to inflate is stored as root.
      return new TwoLabelBinding(rootView, firstTextView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** firstTextView under the callers' name tvHour. */
  @NonNull
  public TextView getTvHour() {
    // Returns the view found under first_text_view, so the hour is the first view in the layout.
    return firstTextView;
  }

  /** secondTextView under the callers' name tvMinute. */
  @NonNull
  public TextView getTvMinute() {
    return secondTextView;
  }
}

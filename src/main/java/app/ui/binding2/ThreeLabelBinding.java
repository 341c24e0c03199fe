/*
 * Binds the item_header_clock_in_4 layout's three TextViews, found by first_text_view,
 * second_text_view and third_text_view. inflate attaches the layout into the given parent, and
 * bind searches that parent and keeps it as root, throwing a NullPointerException that names the
 * first id with no match. The getters map the fields to the callers' names in a shifted order: the
 * first view is the weather label, the second the hour and the third the minute.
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

public final class ThreeLabelBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    public ThreeLabelBinding(@NonNull View root, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
                             @NonNull TextView thirdTextView) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static ThreeLabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, so bind finds them as parent's descendants.
    inflater.inflate(R.layout.item_header_clock_in_4, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreeLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if second_text_view is missing, id is left at second_text_view when the break runs.
    // third_text_view is not searched, and the message names the second id.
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

      id = R.id.third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      return new ThreeLabelBinding(rootView, firstTextView, secondTextView, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /** firstTextView under the callers' name tvWeather. */
    @NonNull
    public TextView getTvWeather() {
        // Returns the first bound view, so moving first_text_view in the layout moves where the
        // weather text appears.
        return firstTextView;
    }

    /** secondTextView under the callers' name tvHour. */
    @NonNull
    public TextView getTvHour() {
        // Returns the second bound view for the hour, not the first.
        return secondTextView;
    }

    /** thirdTextView under the callers' name tvMinute. */
    @NonNull
    public TextView getTvMinute() {
        return thirdTextView;
    }
}

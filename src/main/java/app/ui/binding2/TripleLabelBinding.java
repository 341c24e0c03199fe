/*
 * Binds the item_header_inspection_2 layout's three TextViews, found by tv_time1, tv_time2 and
 * tv_weather and stored as firstTextView to thirdTextView. inflate attaches the layout into the
 * given parent, and bind searches that parent, which becomes root. bind checks the ids in that
 * order and throws a NullPointerException naming the first one with no matching descendant.
 * getLabelOne to getLabelThree return the three fields in that same order.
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

public final class TripleLabelBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    public TripleLabelBinding(@NonNull View root, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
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
  public static TripleLabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout is attached straight into it and then searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent. bind then reads them from there, so the inflater's return
    // value is not kept.
    inflater.inflate(R.layout.item_header_inspection_2, parent);
    return bind(parent);
  }

  @NonNull
  public static TripleLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if tv_time1 is found but tv_time2 is not, the break leaves id at tv_time2.
    // tv_weather is never searched, and the message names tv_time2.
    missingId: {
      id = R.id.tv_time1;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      return new TripleLabelBinding(rootView, firstTextView, secondTextView, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /** firstTextView under the callers' name labelOne. */
    @NonNull
    public TextView getLabelOne() {
        return firstTextView;
    }

    /** secondTextView under the callers' name labelTwo. */
    @NonNull
    public TextView getLabelTwo() {
        return secondTextView;
    }

    /** thirdTextView under the callers' name labelThree. */
    @NonNull
    public TextView getLabelThree() {
        // Returns the view found under tv_weather.
        return thirdTextView;
    }
}

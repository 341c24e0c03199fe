/*
 * Holds typed references to the three RadiusTextView and two TextView children of the
 * item_header_clock_in_2 layout. inflate adds the layout's views into a parent the caller
 * supplies, then passes that parent to bind. bind looks up each child by id in a fixed order and
 * either builds the binding or throws, naming the first id it cannot find. The getters at the end
 * return the same fields under the names calling code uses, so some views can be reached through
 * more than one getter.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class ButtonGroupBinding implements ViewBinding {
    /**
     * The view the children were searched under. After inflate this is the parent passed in, not a
     * newly created view.
     */
    @NonNull
    public final View root;
    @NonNull
    public final RadiusTextView firstRadiusTextView;
    @NonNull
    public final RadiusTextView secondRadiusTextView;
    @NonNull
    public final RadiusTextView thirdRadiusTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    public ButtonGroupBinding(@NonNull View root, @NonNull RadiusTextView firstRadiusTextView, @NonNull RadiusTextView secondRadiusTextView,
                              @NonNull RadiusTextView thirdRadiusTextView, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.root = root;
        this.firstRadiusTextView = firstRadiusTextView;
        this.secondRadiusTextView = secondRadiusTextView;
        this.thirdRadiusTextView = thirdRadiusTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation. bind needs the
    // children attached somewhere it can search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. That is why bind(parent)
    // below finds them as descendants, and why the inflater's return value is not kept.
    inflater.inflate(R.layout.item_header_clock_in_2, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id still holding
    // that id. Example: if first_radius_text_view is found but second_radius_text_view is not, the
    // exception names second_radius_text_view and the remaining three ids are never searched.
    missingId: {
      id = R.id.first_radius_text_view;
      RadiusTextView firstRadiusTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstRadiusTextView == null) {
        break missingId;
      }

      id = R.id.second_radius_text_view;
      RadiusTextView secondRadiusTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondRadiusTextView == null) {
        break missingId;
      }

      id = R.id.third_radius_text_view;
      RadiusTextView thirdRadiusTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadiusTextView == null) {
        break missingId;
      }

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

      return new ButtonGroupBinding(rootView, firstRadiusTextView, secondRadiusTextView, thirdRadiusTextView, firstTextView, secondTextView);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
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

  /** firstRadiusTextView under the callers' name tvHour. */
  @NonNull
  public RadiusTextView getTvHour() {
    return firstRadiusTextView;
  }

  /** secondRadiusTextView under the callers' name tvMinute. */
  @NonNull
  public RadiusTextView getTvMinute() {
    return secondRadiusTextView;
  }

  /** thirdRadiusTextView under the callers' name tvSecond. */
  @NonNull
  public RadiusTextView getTvSecond() {
    return thirdRadiusTextView;
  }

  /** secondTextView under the callers' name tvWeather. */
  @NonNull
  public TextView getTvWeather() {
    // Returns the same view as getLabelTwo, so text set through either name lands on one TextView.
    return secondTextView;
  }
}

/*
 * Binds the item_header_common_3 layout's weather image and four text views. The text views are
 * found by tv_temperature, tv_temperature_unit, tv_time_info and tv_weather and stored in that
 * order as firstTextView to fourthTextView. inflate attaches the layout into the given parent, and
 * bind searches that parent, which becomes the root. bind checks iv_weather first, then the four
 * text ids, and throws a NullPointerException naming the first id with no matching view. The
 * getters at the end give the fields the names callers use.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class ImageLabelsBinding implements ViewBinding {
    @NonNull
    public final View root;
    /**
     * Found by iv_weather.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;

    public ImageLabelsBinding(@NonNull View root, @NonNull ImageView imageView, @NonNull TextView firstTextView,
                              @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView) {
        this.root = root;
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static ImageLabelsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout is attached straight into it and then searched. A null
    // parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent, and bind below reads them from there.
    inflater.inflate(R.layout.item_header_common_3, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageLabelsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if iv_weather and tv_temperature are found but tv_temperature_unit is not, the
    // break leaves id at tv_temperature_unit. The exception names it, and tv_time_info and
    // tv_weather are never searched.
    missingId: {
      id = R.id.iv_weather;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.tv_time_info;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      return new ImageLabelsBinding(rootView, imageView, firstTextView, secondTextView, thirdTextView, fourthTextView);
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
        // Returns the view found under tv_temperature_unit, the second text id searched.
        return secondTextView;
    }

    /** thirdTextView under the callers' name labelThree. */
    @NonNull
    public TextView getLabelThree() {
        // Returns the view found under tv_time_info, the third text id searched.
        return thirdTextView;
    }

    /** fourthTextView under the callers' name labelFour. */
    @NonNull
    public TextView getLabelFour() {
        // Returns the view found under tv_weather.
        return fourthTextView;
    }

    /** imageView under the callers' name iconView. */
    @NonNull
    public ImageView getIconView() {
        return imageView;
    }
}

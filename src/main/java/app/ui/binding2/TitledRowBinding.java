/*
 * Binds a timeline row under a ConstraintLayout root: a title text, a value text, and top and
 * bottom divider views. Getters give the same views under the names the timeline adapter calls:
 * getTvTitle, getTvInfo, and two timeline getters for the dividers. bind finds the four children
 * in order and throws, naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class TitledRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView valueText;
    public TitledRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                            @NonNull View topDivider, @NonNull View bottomDivider,
                            @NonNull TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static TitledRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitledRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. attachToParent decides the add and needs a
    // non-null parent when it is true.
    View root = inflater.inflate(R.layout.titled_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If bottom_divider is missing, title_text and top_divider are found, id stays at
    // R.id.bottom_divider, and value_text is never searched.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // A root of another type than ConstraintLayout throws ClassCastException at this cast.
      return new TitledRowBinding((ConstraintLayout) rootView, titleText, topDivider, bottomDivider, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the timeline adapter uses.
  @NonNull
  public TextView getTvTitle() {
    return titleText;
  }

  @NonNull
  public TextView getTvInfo() {
    return valueText;
  }

  @NonNull
  public View getTvTimeline1() {
    // Returns topDivider, typed as a plain View.
    return topDivider;
  }

  @NonNull
  public View getTvTimeline2() {
    // Returns bottomDivider, also typed as a plain View.
    return bottomDivider;
  }
}

package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/**
 * Five labels under the root. The ordinal names mirror constructor order only.
 */
public final class FiveLabelBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView fifthTextView;

    /**
     * All five label arguments share one type, so a misordered call still compiles and swaps the
     * text targets.
     */
    public FiveLabelBinding(@NonNull View root, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
                            @NonNull TextView fourthTextView, @NonNull TextView fifthTextView) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static FiveLabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_header_clock_in_1, parent);
    return bind(parent);
  }

  @NonNull
  public static FiveLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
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

      id = R.id.fourth_text_view;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.fifth_text_view;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      return new FiveLabelBinding(rootView, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView);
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
        return thirdTextView;
    }

    /** fourthTextView under the callers' name labelFour. */
    @NonNull
    public TextView getLabelFour() {
        return fourthTextView;
    }

    /** fifthTextView under the callers' name labelFive. */
    @NonNull
    public TextView getLabelFive() {
        return fifthTextView;
    }

  /** firstTextView under the callers' name tvHour. */
  @NonNull
  public TextView getTvHour() {
    return firstTextView;
  }

  /** secondTextView under the callers' name tvMinute. */
  @NonNull
  public TextView getTvMinute() {
    return secondTextView;
  }

  /** thirdTextView under the callers' name tvTimeInfo2. */
  @NonNull
  public TextView getTvTimeInfo2() {
    return thirdTextView;
  }

  /** fourthTextView under the callers' name tvWeather. */
  @NonNull
  public TextView getTvWeather() {
    return fourthTextView;
  }

  /** fifthTextView under the callers' name tvWeatherDot. */
  @NonNull
  public TextView getTvWeatherDot() {
    return fifthTextView;
  }
}

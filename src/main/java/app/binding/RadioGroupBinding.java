/*
 * Binds the radio_group layout: a LinearLayout root and four RadioSettingItemView options found
 * under option_one to option_four. inflate builds the tree and bind looks up the options in that
 * order, throwing NullPointerException naming the first absent id. Getters expose the options
 * under other names, and their order does not follow the field order, so check each getter's
 * return before reordering views in the layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.cam.widget.RadioSettingItemView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioSettingItemView optionOne;

  @NonNull
  public final RadioSettingItemView optionTwo;

  @NonNull
  public final RadioSettingItemView optionThree;

  @NonNull
  public final RadioSettingItemView optionFour;

  /**
   * All four option parameters share a type, so the argument order alone decides which view lands
   * in which field.
   */
  public RadioGroupBinding(@NonNull LinearLayout rootView, @NonNull RadioSettingItemView optionOne,
      @NonNull RadioSettingItemView optionTwo, @NonNull RadioSettingItemView optionThree,
      @NonNull RadioSettingItemView optionFour) {
    this.rootView = rootView;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // The same object as getRoot, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  /** The delay page's names for the options: none (one), 5 s (four), 10 s (two), 15 s (three). */
  @NonNull
  public RadioSettingItemView getItemDelayNone() {
    return optionOne;
  }

  @NonNull
  public RadioSettingItemView getItemDelay5s() {
    // Reads the field, so the view it reaches is whatever the layout puts under option_four.
    return optionFour;
  }

  @NonNull
  public RadioSettingItemView getItemDelay10s() {
    return optionTwo;
  }

  @NonNull
  public RadioSettingItemView getItemDelay15s() {
    return optionThree;
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so the failure path names the option that was absent.
      id = R.id.option_one;
      RadioSettingItemView optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.option_two;
      RadioSettingItemView optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.option_three;
      RadioSettingItemView optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.option_four;
      RadioSettingItemView optionFour = ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new RadioGroupBinding((LinearLayout) rootView, optionOne, optionTwo, optionThree, optionFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the radio_settings layout: a LinearLayout root and four RadioSettingItemView options found
 * under option_one to option_four, the same id names radio_group uses. inflate builds the tree and
 * bind looks up the options in order, throwing NullPointerException naming the first absent id.
 * The ratio getters follow the field order one to one, so option_one to option_four line up with
 * the four getters from top to bottom.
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

public final class RadioSettingsBinding implements ViewBinding {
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
   * All four option parameters share a type, so only their order decides which view becomes which
   * field.
   */
  public RadioSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioSettingItemView optionOne, @NonNull RadioSettingItemView optionTwo,
      @NonNull RadioSettingItemView optionThree, @NonNull RadioSettingItemView optionFour) {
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

  /** The ratio page's names for the options: 1:1, 3:4, 9:16, full screen. */
  @NonNull
  public RadioSettingItemView getItemRatio1x1() {
    // Returns the field itself, so changes apply to the view under option_one.
    return optionOne;
  }

  @NonNull
  public RadioSettingItemView getItemRatio3x4() {
    return optionTwo;
  }

  @NonNull
  public RadioSettingItemView getItemRatio9x16() {
    return optionThree;
  }

  @NonNull
  public RadioSettingItemView getItemRatioFull() {
    // Returns the view under option_four.
    return optionFour;
  }

  @NonNull
  public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.radio_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so the failure path names the missing option.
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
      return new RadioSettingsBinding((LinearLayout) rootView, optionOne, optionTwo, optionThree, optionFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

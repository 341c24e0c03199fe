package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.cam.widget.RadioSettingItemView;

/**
 * Same shape as RadioGroupBinding: four RadioSettingItemView options under a LinearLayout. It is
 * kept as its own type, so neither binding can stand in for the other.
 */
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
   * Options are stored in argument order. Nothing here checks that they are distinct views.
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
}

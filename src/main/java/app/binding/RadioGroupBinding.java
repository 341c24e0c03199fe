package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.cam.widget.RadioSettingItemView;

/**
 * Holds four RadioSettingItemView options under a LinearLayout root. The fields match the
 * constructor order one to one, and nothing here ties the options into a group or keeps one
 * selected.
 */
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
   * All four options share one type, so passing them out of order still compiles and only shows up
   * at runtime.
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
}

package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;

/**
 * Holds three labels and one RadiusTextView primary button under a FrameLayout root.
 */
public final class ButtonGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final RadiusTextView primaryButton;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  /**
   * The button comes first, then the three labels in order. The labels share a type, so their
   * order is not checked.
   */
  public ButtonGroupBinding(@NonNull FrameLayout rootView, @NonNull RadiusTextView primaryButton,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Binds the dialog_permission_forward_to_setting layout: a FrameLayout root holding one
 * RadiusTextView and three TextViews. inflate builds the tree and passes it to bind, which finds
 * the four children by id, starting with primary_button, and throws NullPointerException naming
 * the first absent one. getTvCancel and getTvConfirm return the same objects as primaryButton and
 * firstLabel, so a change made through either name reaches one view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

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
   * The parameter order differs from the field order; three of the parameters are TextView, so
   * swapping two of them still compiles and binds the wrong views.
   */
  public ButtonGroupBinding(@NonNull FrameLayout rootView, @NonNull RadiusTextView primaryButton,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  /** The cancel button (the forward-to-settings dialog's name for primaryButton). */
  @NonNull
  public RadiusTextView getTvCancel() {
    // Returns the bound field itself, no new view.
    return primaryButton;
  }

  /** The confirm button (the forward-to-settings dialog's name for firstLabel). */
  @NonNull
  public TextView getTvConfirm() {
    return firstLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's FrameLayout root, which bind casts; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_permission_forward_to_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // primary_button is checked before first_label, so if both are absent the message names
      // primary_button.
      id = R.id.primary_button;
      RadiusTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException before the
      // constructor runs.
      return new ButtonGroupBinding((FrameLayout) rootView, primaryButton, firstLabel, secondLabel, thirdLabel);
    }
    // The message is the fixed prefix followed by the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

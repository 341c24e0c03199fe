/*
 * Binds the seven radio options of layout crop_ratio, whose root is itself the MyRadioGroup, so
 * getRoot returns the group. bind finds radio_option1 through radio_option7 in order and throws on
 * the first missing one, naming it. The getters then hand the options out under the names
 * ImageCropActivity uses, matched by position only. ActivityCropBinding also binds it from its
 * type_selector child.
 */
package layout;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.MyRadioGroup;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class CropRatioBinding implements ViewBinding{
    /**
     * Root view and container of the seven options below.
     */
    @NonNull
    public final MyRadioGroup radioGroup;
    @NonNull
    public final RadioButton radioOption1;
    @NonNull
    public final RadioButton radioOption2;
    @NonNull
    public final RadioButton radioOption3;
    @NonNull
    public final RadioButton radioOption4;
    @NonNull
    public final RadioButton radioOption5;
    @NonNull
    public final RadioButton radioOption6;
    @NonNull
    public final RadioButton radioOption7;

    /**
     * Options arrive in the same order as their ids, with radio_option1 first.
     */
    public CropRatioBinding(@NonNull MyRadioGroup radioGroup, @NonNull RadioButton radioOption1, @NonNull RadioButton radioOption2, @NonNull RadioButton radioOption3, @NonNull RadioButton radioOption4, @NonNull RadioButton radioOption5, @NonNull RadioButton radioOption6, @NonNull RadioButton radioOption7) {
        this.radioGroup = radioGroup;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.radioOption3 = radioOption3;
        this.radioOption4 = radioOption4;
        this.radioOption5 = radioOption5;
        this.radioOption6 = radioOption6;
        this.radioOption7 = radioOption7;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.radioGroup;
    }

    /** The names ImageCropActivity reads, in its constructor order. */
    @NonNull public RadioButton getRb16x9() { return radioOption1; }
    /**
     * Each getter maps one option by position: getRb16x9 is option 1, getRb3x4 option 2, and so on
     * up to getRbUserPhone as option 7. Swapping ids in the layout swaps which getter returns
     * which button.
     */
    @NonNull public RadioButton getRb3x4() { return radioOption2; }
    @NonNull public RadioButton getRb4x3() { return radioOption3; }
    @NonNull public RadioButton getRb9x16() { return radioOption4; }
    @NonNull public RadioButton getRbInitial() { return radioOption5; }
    @NonNull public RadioButton getRbSquare() { return radioOption6; }
    @NonNull public RadioButton getRbUserPhone() { return radioOption7; }

  @NonNull
  public static CropRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the options are not attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind receives the group itself, not the parent.
    View root = inflater.inflate(R.layout.crop_ratio, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropRatioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in option order; a null result breaks out with id still set, so the error
      // reports the first missing option.
      id = R.id.radio_option1;
      RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption1 == null) {
        break missingId;
      }

      id = R.id.radio_option2;
      RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption2 == null) {
        break missingId;
      }

      id = R.id.radio_option3;
      RadioButton radioOption3 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption3 == null) {
        break missingId;
      }

      id = R.id.radio_option4;
      RadioButton radioOption4 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption4 == null) {
        break missingId;
      }

      id = R.id.radio_option5;
      RadioButton radioOption5 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption5 == null) {
        break missingId;
      }

      id = R.id.radio_option6;
      RadioButton radioOption6 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption6 == null) {
        break missingId;
      }

      id = R.id.radio_option7;
      RadioButton radioOption7 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption7 == null) {
        break missingId;
      }

      // The root is cast to MyRadioGroup; a layout with another root type throws
      // ClassCastException.
      return new CropRatioBinding((MyRadioGroup) rootView, radioOption1, radioOption2, radioOption3, radioOption4, radioOption5, radioOption6, radioOption7);
    }
    // getResourceName gives the package, type and entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

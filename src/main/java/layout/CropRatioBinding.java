package layout;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.MyRadioGroup;

/**
 * Seven ratio choices in one radio group. The group itself is the root, so no layout wraps it.
 */
public final class CropRatioBinding implements ViewBinding{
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
     * Options are stored in argument order, so option 1 is the first button passed after the
     * group.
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
}

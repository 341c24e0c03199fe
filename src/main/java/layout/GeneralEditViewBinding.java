package layout;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Input field with a clear icon inside a ConstraintLayout root. All three views are fixed at
 * construction.
 */
public final class GeneralEditViewBinding implements ViewBinding {
    @NonNull
    public final AppCompatEditText inputField;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ConstraintLayout rootView;

    public GeneralEditViewBinding(@NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatEditText appCompatEditText, @NonNull ImageView imageView) {
        this.rootView = constraintLayout2;
        this.inputField = appCompatEditText;
        this.clearIcon = imageView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

}

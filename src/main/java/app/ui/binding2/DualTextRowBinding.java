package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a row with text on the left and text on the right.
 */
public final class DualTextRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;
    /**
     * Argument order decides which TextView is left and which is right.
     */
    public DualTextRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftText,
                              @NonNull TextView rightText) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

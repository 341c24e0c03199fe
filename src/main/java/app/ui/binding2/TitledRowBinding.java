package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a titled row with a value between top and bottom dividers.
 */
public final class TitledRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView valueText;
    /**
     * The two dividers and the two texts each share a type, so mis-ordered arguments still
     * compile.
     */
    public TitledRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                            @NonNull View topDivider, @NonNull View bottomDivider,
                            @NonNull TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

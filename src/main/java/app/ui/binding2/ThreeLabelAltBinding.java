package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Same field shape as ThreeLabelBinding, but a separate type that cannot be passed where the other
 * is expected.
 */
public final class ThreeLabelAltBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * Positional mapping: the first, second and third TextView arguments become the matching
     * numbered fields.
     */
    public ThreeLabelAltBinding(@NonNull View root, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
                                @NonNull TextView thirdTextView) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

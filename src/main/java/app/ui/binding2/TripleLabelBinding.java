package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Another three-label binding; its type is distinct from the similar classes in this package.
 */
public final class TripleLabelBinding implements ViewBinding {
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
    public TripleLabelBinding(@NonNull View root, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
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

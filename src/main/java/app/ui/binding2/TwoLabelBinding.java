package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Two labels under the root view.
 */
public final class TwoLabelBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * Arguments map by position: the first TextView becomes firstTextView, the second becomes
     * secondTextView.
     */
    public TwoLabelBinding(@NonNull View root, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Five labels under the root. The ordinal names mirror constructor order only.
 */
public final class FiveLabelBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView fifthTextView;

    /**
     * All five label arguments share one type, so a misordered call still compiles and swaps the
     * text targets.
     */
    public FiveLabelBinding(@NonNull View root, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
                            @NonNull TextView fourthTextView, @NonNull TextView fifthTextView) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

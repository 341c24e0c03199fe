/*
 * Holds a ConstraintLayout root and one body view that the caller passes in. There is no inflate
 * or bind here, so the caller must find both views itself, and getRoot hands back the layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintHolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View viewBody;

    public ConstraintHolderBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull View bodyView) {
        this.rootView = rootView;
        this.viewBody = bodyView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

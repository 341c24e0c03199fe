package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;

/**
 * Binding whose root is a plain View holding one rounded action button.
 */
public final class ActionButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RadiusTextView actionButton;
    /**
     * Only assigns the two views it is given.
     */
    public ActionButtonBinding(@NonNull View rootView, @NonNull RadiusTextView actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusConstraintLayout;

/**
 * Binding for a single label inside a rounded RadiusConstraintLayout root.
 */
public final class LabelRowBinding implements ViewBinding {
    @NonNull
    public final RadiusConstraintLayout rootView;

    @NonNull
    public final TextView labelText;
    /**
     * Stores both references and performs no other work.
     */
    public LabelRowBinding(@NonNull RadiusConstraintLayout rootView, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

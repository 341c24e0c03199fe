package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a row made of a divider, an icon and a label. The root is a plain View.
 */
public final class DividerRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView labelText;
    /**
     * Assignments only; no views are created or looked up here.
     */
    public DividerRowBinding(@NonNull View rootView, @NonNull View topDivider,
                             @NonNull AppCompatImageView iconView, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

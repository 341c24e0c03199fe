package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root view as a field; callers reach everything else through getRoot.
 */
public final class SimpleHeaderBinding implements ViewBinding {
    @NonNull
    public final View root;

    public SimpleHeaderBinding(@NonNull TextView textView, @NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

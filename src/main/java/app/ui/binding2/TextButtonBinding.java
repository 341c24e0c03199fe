package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;

/**
 * Root plus one rounded text view; getRoot returns the root, not the text view.
 */
public final class TextButtonBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final RadiusTextView radiusTextView;

    public TextButtonBinding(@NonNull View root, @NonNull RadiusTextView radiusTextView) {
        this.root = root;
        this.radiusTextView = radiusTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

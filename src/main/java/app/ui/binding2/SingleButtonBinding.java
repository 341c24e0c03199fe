package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;

/**
 * Has the same shape as TextButtonBinding, but the two are separate types and are not
 * interchangeable.
 */
public final class SingleButtonBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final RadiusTextView radiusTextView;

    public SingleButtonBinding(@NonNull View root, @NonNull RadiusTextView radiusTextView) {
        this.root = root;
        this.radiusTextView = radiusTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

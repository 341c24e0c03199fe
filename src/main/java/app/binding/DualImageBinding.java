package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Here the root is itself an AppCompatImageView, so it can hold no child views; leftImage is a
 * separate reference of the same type.
 */
public final class DualImageBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView rootView;

    @NonNull
    public final AppCompatImageView leftImage;

    /**
     * Both parameters share a type, so callers must pass the root first.
     */
    public DualImageBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView leftImage) {
        this.rootView = rootView;
        this.leftImage = leftImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

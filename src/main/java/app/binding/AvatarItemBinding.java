/*
 * Holds an avatar item's root ConstraintLayout and its ShapeableImageView, so callers reach both
 * without lookups; it has no inflate or bind, so whoever builds it must pass views that are
 * already found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    public AvatarItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatarImage) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Holds a ConstraintLayout root, four further ConstraintLayouts and an AppCompatImageView. This
 * class has no inflate or bind of its own, so an instance comes only from calling the constructor
 * with views found elsewhere. The constructor stores each argument as given, without looking
 * anything up or checking it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MultiCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ConstraintLayout thirdLayout;
    @NonNull
    public final ConstraintLayout fourthLayout;
    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The caller must pass views that already belong to one tree, with root as their container.
     * getRoot returns root and nothing else.
     */
    public MultiCardBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
                            @NonNull ConstraintLayout thirdLayout, @NonNull ConstraintLayout fourthLayout,
                            @NonNull AppCompatImageView imageView) {
        this.root = root;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

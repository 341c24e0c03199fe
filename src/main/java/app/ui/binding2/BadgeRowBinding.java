package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;

/**
 * Binding for a row with two icons, a rounded badge text and a FrameLayout container.
 */
public final class BadgeRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RadiusTextView badgeText;

    @NonNull
    public final FrameLayout container;
    /**
     * leftIcon and rightIcon share a type, so swapped arguments compile but bind the wrong views.
     */
    public BadgeRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
                           @NonNull ImageView rightIcon, @NonNull RadiusTextView badgeText,
                           @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.badgeText = badgeText;
        this.container = container;
    }

    /**
     * Returns the ConstraintLayout root, not the inner container.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a card with a title, a thumbnail between two icons, and a plain View root.
 */
public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;
    /**
     * leftIcon and rightIcon share a type, so argument order decides which is which.
     */
    public CardItemBinding(@NonNull View rootView, @NonNull ImageView leftIcon,
                           @NonNull ShapeableImageView thumbnail, @NonNull ImageView rightIcon,
                           @NonNull TextView titleText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.thumbnail = thumbnail;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }

    /**
     * Returns the root View passed in.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

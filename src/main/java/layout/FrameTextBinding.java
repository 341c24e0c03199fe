/*
 * Holds a FrameLayout root and two text views, built only through its constructor; getRoot returns
 * the frame.
 */
package layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments map in order: the first text view to titleText, the second to subtitleText.
     */
    public FrameTextBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = frameLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

}

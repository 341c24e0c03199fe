package layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HeaderBarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView label;

    /**
     * Only four of the six views are kept. The second RelativeLayout and the first TextView are
     * dropped, and label takes the last argument.
     */
    public HeaderBarBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull RelativeLayout r, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.label = textView2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

}

package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * An image and four labels under the root view.
 */
public final class ImageLabelsBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;

    /**
     * The four TextView arguments are positional, so order at the call site decides which numbered
     * field each becomes.
     */
    public ImageLabelsBinding(@NonNull View root, @NonNull ImageView imageView, @NonNull TextView firstTextView,
                              @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView) {
        this.root = root;
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusConstraintLayout;

/**
 * The root and layout are both RadiusConstraintLayout. The card also holds an image, a
 * RecyclerView and a label.
 */
public final class RecyclerCardBinding implements ViewBinding {
    @NonNull
    public final RadiusConstraintLayout root;
    @NonNull
    public final RadiusConstraintLayout layout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;

    public RecyclerCardBinding(@NonNull RadiusConstraintLayout root, @NonNull RadiusConstraintLayout layout, @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView,
                               @NonNull TextView textView) {
        this.root = root;
        this.layout = layout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusConstraintLayout;

/**
 * A card with a list and a label. The root and layout are distinct fields even though both are
 * RadiusConstraintLayout.
 */
public final class ListCardBinding implements ViewBinding {
    @NonNull
    public final RadiusConstraintLayout root;
    @NonNull
    public final RadiusConstraintLayout layout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;

    /**
     * Stores references only and adds no listeners or adapters. The caller configures the
     * RecyclerView after construction.
     */
    public ListCardBinding(@NonNull RadiusConstraintLayout root, @NonNull RadiusConstraintLayout layout, @NonNull RecyclerView recyclerView,
                           @NonNull TextView textView) {
        this.root = root;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.widget.base.UnTouchRecyclerView;

/**
 * Holds the views of one panel layout; every field is final and set once in the constructor, so a
 * rebound layout needs a new instance.
 */
public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final UnTouchRecyclerView recyclerView;
    @NonNull
    public final View view;

    public RecyclerPanelBinding(@NonNull View root, @NonNull UnTouchRecyclerView recyclerView, @NonNull View view) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.view = view;
    }

    /**
     * Returns the view passed as root, which is the view callers attach or inflate as this panel.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

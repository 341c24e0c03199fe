package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Root is a FrameLayout holding a single RecyclerView.
 */
public final class FrameRecyclerBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RecyclerView recyclerView;

    public FrameRecyclerBinding2(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    /**
     * The declared type is View although the field is a FrameLayout. Callers needing FrameLayout
     * methods should use the root field.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

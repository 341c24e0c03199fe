/*
 * Binds the layout_watermark_other_4 layout, which holds an UnTouchRecyclerView found by
 * recycler_view and a view found by tv_line. inflate attaches the layout into the given parent,
 * and bind searches that parent and keeps it as root. bind throws a NullPointerException naming
 * recycler_view or tv_line, whichever is missing first.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.widget.base.UnTouchRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final UnTouchRecyclerView recyclerView;
    /**
     * Found by tv_line and held only as a plain View.
     */
    @NonNull
    public final View view;

    public RecyclerPanelBinding(@NonNull View root, @NonNull UnTouchRecyclerView recyclerView, @NonNull View view) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout is attached straight into it and then searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent, so parent, not a new view, is what bind receives.
    inflater.inflate(R.layout.layout_watermark_other_4, parent);
    return bind(parent);
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If recycler_view is missing, tv_line is not searched and the message names recycler_view.
    missingId: {
      id = R.id.recycler_view;
      UnTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RecyclerPanelBinding(rootView, recyclerView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

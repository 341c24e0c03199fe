/*
 * Inflates layout_watermark_1 into a caller's parent and binds the UnTouchRecyclerView found
 * beneath it, with the parent as root. inflate does its own lookup instead of calling bind but
 * reaches the same result: either the parent and the recycler view, or a NullPointerException
 * naming recycler_view. bind runs the same check for any root that already exists.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syderia.widget.base.UnTouchRecyclerView;
import com.xaldxs.timegps.camera.R;

public final class RecyclerLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final UnTouchRecyclerView recyclerView;

  public RecyclerLayoutBinding(@NonNull View rootView,
      @NonNull UnTouchRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached directly to parent, which becomes the root.
    inflater.inflate(R.layout.layout_watermark_1, parent);
    // The lookup runs on parent because the layout's views were just added to it;
    // findChildViewById skips parent itself and searches its children.
    final UnTouchRecyclerView recyclerView = ViewBindings.findChildViewById(parent, R.id.recycler_view);
    if (recyclerView == null) {
      // The message matches the one bind builds, ending in id/recycler_view, so both entry points
      // fail the same way.
      final String missingId =
          parent.getResources().getResourceName(R.id.recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RecyclerLayoutBinding(parent, recyclerView);
  }

  @NonNull
  public static RecyclerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recycler_view;
      UnTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerLayoutBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

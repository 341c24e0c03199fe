/*
 * Inflates frame_recycler_only into the parent it is given and binds a FrameLayout content pane
 * and an UnTouchRecyclerView, with the parent serving as root. inflate attaches the layout before
 * handing the parent to bind. bind needs both fl_content and recycler_view beneath the root and
 * throws a NullPointerException naming the first absent one; getContentFrame returns the same
 * flContent field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.widget.base.UnTouchRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class FrameRecyclerOnlyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final UnTouchRecyclerView recyclerView;

  public FrameRecyclerOnlyBinding(@NonNull View rootView, @NonNull FrameLayout flContent,
      @NonNull UnTouchRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRecyclerOnlyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.frame_recycler_only, parent);
    // bind receives parent, not a fresh view, because the two-argument inflate has already added
    // the layout's views to it.
    return bind(parent);
  }

  @NonNull
  public static FrameRecyclerOnlyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups use ViewBindings.findChildViewById, which searches the root's children rather than
    // the root itself, so an ID set on the parent is not matched.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      UnTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FrameRecyclerOnlyBinding(rootView, flContent, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the template views use.
  @NonNull
  public FrameLayout getContentFrame() {
    return flContent;
  }
}

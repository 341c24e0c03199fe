/*
 * Inflates layout_watermark_3 into a parent and binds a RadiusFrameLayout container, a plain
 * FrameLayout content pane and an UnTouchRecyclerView, all found below the parent, which stays the
 * root. inflate attaches the layout before calling bind on the parent. bind needs fl_container,
 * fl_content and recycler_view in that order and throws a NullPointerException naming the first
 * absent one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusFrameLayout;
import com.syderia.widget.base.UnTouchRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class RadiusFrameBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RadiusFrameLayout flContainer;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final UnTouchRecyclerView recyclerView;

  public RadiusFrameBinding(@NonNull View rootView, @NonNull RadiusFrameLayout flContainer,
      @NonNull FrameLayout flContent, @NonNull UnTouchRecyclerView recyclerView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flContent = flContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiusFrameBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent stops the call with a NullPointerException whose message is parent, so no
    // views are inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_watermark_3, parent);
    // bind gets parent because the layout's views now sit inside it, so the binding's root is the
    // caller's own container.
    return bind(parent);
  }

  @NonNull
  public static RadiusFrameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The two frame lookups expect different types: fl_container must be a RadiusFrameLayout and
      // fl_content a FrameLayout, because the generic result is assigned to each declared type. A
      // view of another class under either ID fails with ClassCastException.
      id = R.id.fl_container;
      RadiusFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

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

      return new RadiusFrameBinding(rootView, flContainer, flContent, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** flContainer under the callers' name flHeader. */
  @NonNull
  public RadiusFrameLayout getFlHeader() {
    return flContainer;
  }
}

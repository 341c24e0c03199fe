/*
 * Inflates layout_watermark_5 into a caller's parent and binds the RadiusFrameLayout found under
 * fl_content, with the parent as root. inflate attaches the layout and then runs bind on the
 * parent. bind needs both fl_content and recycler_view to be present and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusFrameLayout;
import com.syderia.widget.base.UnTouchRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class RadiusFrameOnlyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RadiusFrameLayout flContainer;

  public RadiusFrameOnlyBinding(@NonNull View rootView,
      @NonNull RadiusFrameLayout flContainer, @NonNull UnTouchRecyclerView recyclerView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiusFrameOnlyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind searches parent and
    // getRoot returns it.
    inflater.inflate(R.layout.layout_watermark_5, parent);
    return bind(parent);
  }

  @NonNull
  public static RadiusFrameOnlyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The field flContainer is filled from the ID fl_content, not fl_container.
      id = R.id.fl_content;
      RadiusFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // recycler_view must still be found for bind to succeed, even though the binding exposes
      // only the root and flContainer.
      id = R.id.recycler_view;
      UnTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RadiusFrameOnlyBinding(rootView, flContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** flContainer under the callers' name radiusFrame. */
  @NonNull
  public RadiusFrameLayout getRadiusFrame() {
    return flContainer;
  }
}

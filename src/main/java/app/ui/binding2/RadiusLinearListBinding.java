/*
 * Inflates radius_linear_list into a caller's parent and binds a RadiusLinearLayout and an
 * UnTouchRecyclerView beneath it, with the parent serving as root. inflate attaches the layout and
 * then calls bind on the parent. bind requires ll_container and recycler_view in that order and
 * throws a NullPointerException naming the first one missing; getRadiusLayout returns llContainer.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusLinearLayout;
import com.syderia.widget.base.UnTouchRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class RadiusLinearListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RadiusLinearLayout llContainer;

  @NonNull
  public final UnTouchRecyclerView recyclerView;

  public RadiusLinearListBinding(@NonNull View rootView,
      @NonNull RadiusLinearLayout llContainer, @NonNull UnTouchRecyclerView recyclerView) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiusLinearListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException carrying the text parent, before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.radius_linear_list, parent);
    return bind(parent);
  }

  @NonNull
  public static RadiusLinearListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findChildViewById searches only beneath the root, so an ll_container set on the parent
    // itself would not be found.
    missingId: {
      id = R.id.ll_container;
      RadiusLinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      UnTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RadiusLinearListBinding(rootView, llContainer, recyclerView);
    }
    // getResourceName gives the full resource name, so a missing recycler view produces a message
    // ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the template views use.
  @NonNull
  public RadiusLinearLayout getRadiusLayout() {
    return llContainer;
  }
}

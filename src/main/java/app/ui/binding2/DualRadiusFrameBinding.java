/*
 * Inflates the dual_radius_frame layout into a parent the caller supplies, then binds two
 * RadiusFrameLayout panels and an UnTouchRecyclerView found beneath it. inflate attaches the
 * layout straight to the parent and then calls bind on that parent, so the parent itself becomes
 * the binding's root. bind checks each required ID in turn and fails on the first one missing, and
 * the extra getters return the same two panels under other names.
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

public final class DualRadiusFrameBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RadiusFrameLayout flLeft;

  @NonNull
  public final RadiusFrameLayout flRight;

  @NonNull
  public final UnTouchRecyclerView recyclerView;

  public DualRadiusFrameBinding(@NonNull View rootView, @NonNull RadiusFrameLayout flLeft,
      @NonNull RadiusFrameLayout flRight, @NonNull UnTouchRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.flRight = flRight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DualRadiusFrameBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is handed
    // parent rather than the inflate result.
    inflater.inflate(R.layout.dual_radius_frame, parent);
    return bind(parent);
  }

  @NonNull
  public static DualRadiusFrameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still holds
    // the ID that failed. The order fl_left, fl_right, recycler_view decides which ID is reported
    // when several are absent.
    missingId: {
      id = R.id.fl_left;
      RadiusFrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_right;
      RadiusFrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      UnTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DualRadiusFrameBinding(rootView, flLeft, flRight, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the template views use.
  @NonNull
  public RadiusFrameLayout getLeftFrame() {
    return flLeft;
  }

  @NonNull
  public RadiusFrameLayout getRightFrame() {
    return flRight;
  }
}

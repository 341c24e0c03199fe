/*
 * Inflates frame_recycler into a given parent and binds two FrameLayout panes and an
 * UnTouchRecyclerView below it, keeping the parent as root. inflate merges the layout into the
 * parent before calling bind on that same parent. bind resolves the three IDs in order and stops
 * with a NullPointerException that names the first one it cannot find.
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

public final class FrameRecyclerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final UnTouchRecyclerView recyclerView;

  public FrameRecyclerBinding(@NonNull View rootView, @NonNull FrameLayout flLeft,
      @NonNull FrameLayout flRight, @NonNull UnTouchRecyclerView recyclerView) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException whose message is parent,
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.frame_recycler, parent);
    return bind(parent);
  }

  @NonNull
  public static FrameRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fl_left;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      UnTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FrameRecyclerBinding(rootView, flLeft, flRight, recyclerView);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry form; for example,
    // a missing right pane yields a message ending in id/fl_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.widget.base.UnTouchRecyclerView;

/**
 * Holds left and right FrameLayouts and a recycler. Unlike similar bindings, this one stores the
 * recyclerView it is given.
 */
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

  /**
   * Returns the root view passed in, not flLeft or flRight.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

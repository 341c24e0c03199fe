package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.widget.base.UnTouchRecyclerView;

/**
 * Holds left and right LinearLayouts, a recycler and tvEmpty. All are kept, so callers can toggle
 * between the list and the empty text.
 */
public final class LinearRecyclerTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final UnTouchRecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  public LinearRecyclerTextBinding(@NonNull View rootView, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull UnTouchRecyclerView recyclerView,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Returns the root view given at construction, which is of type View rather than a specific
   * layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

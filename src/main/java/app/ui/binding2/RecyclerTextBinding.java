package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.widget.base.UnTouchRecyclerView;

/**
 * Holds a recycler and a title TextView beside the root. All three are final and fixed at
 * construction.
 */
public final class RecyclerTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final UnTouchRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  public RecyclerTextBinding(@NonNull View rootView, @NonNull UnTouchRecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root view, which holds the recycler and the title.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

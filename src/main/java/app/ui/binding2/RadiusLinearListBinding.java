package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusLinearLayout;
import com.syderia.widget.base.UnTouchRecyclerView;

/**
 * Holds a rounded LinearLayout container and the recycler inside it. Both are stored along with
 * the root.
 */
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

  /**
   * Returns the root view, typed as View, as given at construction.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

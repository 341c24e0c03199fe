package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusLinearLayout;
import com.syderia.widget.base.UnTouchRecyclerView;

/**
 * Holds a rounded group layout, its recycler and its group title. All three are stored with the
 * root and fixed at construction.
 */
public final class RadiusLinearRecyclerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RadiusLinearLayout llGroup;

  @NonNull
  public final UnTouchRecyclerView recyclerView;

  @NonNull
  public final TextView tvGroupTitle;

  public RadiusLinearRecyclerBinding(@NonNull View rootView,
      @NonNull RadiusLinearLayout llGroup, @NonNull UnTouchRecyclerView recyclerView,
      @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.recyclerView = recyclerView;
    this.tvGroupTitle = tvGroupTitle;
  }

  /**
   * Returns the root view, which is typed as a plain View and may differ from llGroup.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusFrameLayout;
import com.syderia.widget.base.UnTouchRecyclerView;

/**
 * Keeps the root and two rounded frames, flLeft and flRight. The recyclerView argument is accepted
 * but not stored.
 */
public final class DualRadiusFrameBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RadiusFrameLayout flLeft;

  @NonNull
  public final RadiusFrameLayout flRight;

  public DualRadiusFrameBinding(@NonNull View rootView, @NonNull RadiusFrameLayout flLeft,
      @NonNull RadiusFrameLayout flRight, @NonNull UnTouchRecyclerView recyclerView) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.flRight = flRight;
  }

  /**
   * Returns the root view, not either side frame.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusFrameLayout;
import com.syderia.widget.base.UnTouchRecyclerView;

/**
 * Keeps the root and the rounded flContainer only. The recyclerView argument is not stored.
 */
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

}

package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusFrameLayout;
import com.syderia.widget.base.UnTouchRecyclerView;

/**
 * Keeps the root, the rounded flContainer and the inner flContent. The recyclerView argument is
 * not stored.
 */
public final class RadiusFrameFrameBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RadiusFrameLayout flContainer;

  @NonNull
  public final FrameLayout flContent;

  public RadiusFrameFrameBinding(@NonNull View rootView,
      @NonNull RadiusFrameLayout flContainer, @NonNull FrameLayout flContent,
      @NonNull UnTouchRecyclerView recyclerView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flContent = flContent;
  }

  /**
   * Returns the root view, not either container.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

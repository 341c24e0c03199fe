package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusFrameLayout;
import com.syderia.widget.base.UnTouchRecyclerView;

/**
 * Keeps the root, the rounded flContainer and tvText. The recyclerView argument is accepted but
 * not stored.
 */
public final class RadiusFrameTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RadiusFrameLayout flContainer;

  @NonNull
  public final TextView tvText;

  public RadiusFrameTextBinding(@NonNull View rootView,
      @NonNull RadiusFrameLayout flContainer, @NonNull UnTouchRecyclerView recyclerView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvText = tvText;
  }

  /**
   * Returns the root view, not flContainer.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

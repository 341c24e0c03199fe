package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and one overlayFrame for content laid over it.
 */
public final class OverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * Both views are non-null and stored as given.
   */
  public OverlayBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout overlayFrame) {
    this.rootView = rootView;
    this.overlayFrame = overlayFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

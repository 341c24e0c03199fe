package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root with a content frame and a title and value TextView. All four
 * references are fixed at construction.
 */
public final class FrameTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.title = title;
    this.value = value;
  }

  /**
   * Returns the root frame, not flContent. Callers attaching this view should use this one.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

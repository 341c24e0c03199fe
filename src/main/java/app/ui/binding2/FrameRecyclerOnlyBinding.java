package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.widget.base.UnTouchRecyclerView;

/**
 * Keeps the root and flContent only. The recyclerView argument is accepted but never stored or
 * exposed.
 */
public final class FrameRecyclerOnlyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flContent;

  public FrameRecyclerOnlyBinding(@NonNull View rootView, @NonNull FrameLayout flContent,
      @NonNull UnTouchRecyclerView recyclerView) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.widget.base.UnTouchRecyclerView;

/**
 * Keeps the root and llContent only. The recyclerView argument is accepted but never stored or
 * exposed.
 */
public final class LinearRecyclerOnlyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout llContent;

  public LinearRecyclerOnlyBinding(@NonNull View rootView, @NonNull LinearLayout llContent,
      @NonNull UnTouchRecyclerView recyclerView) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

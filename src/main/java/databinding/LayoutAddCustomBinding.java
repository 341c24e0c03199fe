/*
 * Wraps the add-custom row's LinearLayout root and nothing else, since no child views are bound.
 * There is only the three-argument inflate, which leads to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xaldxs.timegps.camera.R;

/** Binding for layout_add_custom: the "add custom content" row of the edit list. */
public final class LayoutAddCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutAddCustomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddCustomBinding bind(@NonNull View rootView) {
    // With no children to look up, bind never reports a missing id. Its only failure is a
    // ClassCastException when the root isn't a LinearLayout.
    return new LayoutAddCustomBinding((LinearLayout) rootView);
  }
}

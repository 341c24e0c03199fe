/*
 * Inflates layout_watermark_other_2 into a parent and binds a RadiusFrameLayout and a text view
 * found beneath it, keeping the parent as root. inflate attaches the layout and calls bind on the
 * parent. bind looks up fl_content, recycler_view and tv_store_name in order and throws a
 * NullPointerException naming the first one absent; getRadiusFrame and getLabelText return the two
 * bound views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusFrameLayout;
import com.syderia.widget.base.UnTouchRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiusFrameTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added straight into parent, which is why parent, not a new root, is
    // passed to bind.
    inflater.inflate(R.layout.layout_watermark_other_2, parent);
    return bind(parent);
  }

  @NonNull
  public static RadiusFrameTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // flContainer is read from fl_content, and that view must be a RadiusFrameLayout.
      id = R.id.fl_content;
      RadiusFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A layout lacking recycler_view fails here, even though only the frame and the text view
      // end up in the binding.
      UnTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // tvText is read from tv_store_name.
      id = R.id.tv_store_name;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new RadiusFrameTextBinding(rootView, flContainer, recyclerView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the template views use.
  @NonNull
  public RadiusFrameLayout getRadiusFrame() {
    return flContainer;
  }

  @NonNull
  public TextView getLabelText() {
    return tvText;
  }
}

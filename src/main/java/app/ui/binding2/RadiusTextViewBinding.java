/*
 * Inflates layout_watermark_4 into a parent and binds the RadiusTextView found under tv_title,
 * with the parent as root. inflate attaches the layout and then calls bind on the parent. bind
 * first requires recycler_view and then tv_title, throwing a NullPointerException that names
 * whichever is missing first.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;
import com.syderia.widget.base.UnTouchRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class RadiusTextViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RadiusTextView tvValue;

  public RadiusTextViewBinding(@NonNull View rootView, @NonNull UnTouchRecyclerView recyclerView,
      @NonNull RadiusTextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiusTextViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here puts the views inside parent, so bind searches parent and the binding's root
    // is the caller's container.
    inflater.inflate(R.layout.layout_watermark_4, parent);
    return bind(parent);
  }

  @NonNull
  public static RadiusTextViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // recycler_view is looked up first and must be present, though the binding keeps only the
      // root and the text view.
      id = R.id.recycler_view;
      UnTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tvValue is filled from tv_title and must be a RadiusTextView.
      RadiusTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new RadiusTextViewBinding(rootView, recyclerView, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** tvValue under the callers' name radiusText. */
  @NonNull
  public RadiusTextView getRadiusText() {
    return tvValue;
  }
}

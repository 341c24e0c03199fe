/*
 * Inflates layout_watermark_other_3 into a given parent and binds an UnTouchRecyclerView and one
 * text view, with the parent as root. inflate attaches the layout and calls bind on the parent.
 * bind requires recycler_view and then tv_time and throws a NullPointerException naming the first
 * one missing; getLabelText returns tvTitle.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.widget.base.UnTouchRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class RecyclerTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final UnTouchRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  public RecyclerTextBinding(@NonNull View rootView, @NonNull UnTouchRecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views go straight into parent, which bind then searches and getRoot returns.
    inflater.inflate(R.layout.layout_watermark_other_3, parent);
    return bind(parent);
  }

  @NonNull
  public static RecyclerTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recycler_view;
      UnTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // tvTitle is read from the ID tv_time, so the field name and the ID name differ.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecyclerTextBinding(rootView, recyclerView, tvTitle);
    }
    // With recycler_view absent, the block exits at once and tv_time is never checked, so the
    // message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the template views use.
  @NonNull
  public TextView getLabelText() {
    return tvTitle;
  }
}

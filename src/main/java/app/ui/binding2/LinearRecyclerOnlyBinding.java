/*
 * Inflates linear_recycler_only into a caller's parent and binds a LinearLayout content area and
 * an UnTouchRecyclerView beneath it, with the parent acting as root. inflate attaches the layout
 * first and then calls bind on the parent. bind demands ll_content and then recycler_view,
 * throwing a NullPointerException that names whichever is missing first; getContentLayout exposes
 * llContent again.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.widget.base.UnTouchRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class LinearRecyclerOnlyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final UnTouchRecyclerView recyclerView;

  public LinearRecyclerOnlyBinding(@NonNull View rootView, @NonNull LinearLayout llContent,
      @NonNull UnTouchRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRecyclerOnlyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException with message parent instead of inflating an
    // unattached view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.linear_recycler_only, parent);
    return bind(parent);
  }

  @NonNull
  public static LinearRecyclerOnlyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      UnTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LinearRecyclerOnlyBinding(rootView, llContent, recyclerView);
    }
    // Only the first missing ID is reported: if both are absent, the message names ll_content,
    // since id still holds it when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the template views use.
  @NonNull
  public LinearLayout getContentLayout() {
    return llContent;
  }
}

/*
 * Inflates linear_recycler_text into a given parent and binds left and right LinearLayouts, an
 * UnTouchRecyclerView and the TextView tvEmpty, with the parent as root. inflate attaches the
 * layout and hands the parent to bind, which resolves ll_left, ll_right, recycler_view and
 * tv_empty in that order. A missing ID ends the lookup with a NullPointerException naming it, and
 * the getters return llLeft, llRight and tvEmpty again.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.widget.base.UnTouchRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class LinearRecyclerTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final UnTouchRecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  public LinearRecyclerTextBinding(@NonNull View rootView, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull UnTouchRecyclerView recyclerView,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRecyclerTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent both receives the inflated views and becomes the root, so getRoot on the result
    // returns parent.
    inflater.inflate(R.layout.linear_recycler_text, parent);
    return bind(parent);
  }

  @NonNull
  public static LinearRecyclerTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records id before searching, so the shared failure path below can name exactly the
    // ID whose lookup returned null. For example, if only tv_empty is absent, the first three
    // lookups succeed and the message names tv_empty.
    missingId: {
      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      UnTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LinearRecyclerTextBinding(rootView, llLeft, llRight, recyclerView, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the template views use.
  @NonNull
  public LinearLayout getLeftLayout() {
    return llLeft;
  }

  @NonNull
  public LinearLayout getRightLayout() {
    return llRight;
  }

  @NonNull
  public TextView getEmptyText() {
    return tvEmpty;
  }
}

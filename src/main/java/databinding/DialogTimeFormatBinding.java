/*
 * Binds the time-format dialog: an outer LinearLayout root, an inner LinearLayout found by
 * cl_root, a close icon, a RecyclerView list and a confirm text. inflate produces the root from
 * dialog_time_format and bind fills the four fields. Dialog code then reaches the list and buttons
 * without searching the tree itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/** Binding for dialog_time_format. */
public final class DialogTimeFormatBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * clRoot is a separate child found by id, not the same object as rootView, which getRoot
   * returns.
   */
  @NonNull
  public final android.widget.LinearLayout clRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvConfirm;

  private DialogTimeFormatBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout clRoot, @NonNull androidx.appcompat.widget.AppCompatImageView ivClose, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView tvConfirm) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root, not parent. Layout params still
    // come from parent when one is given, and the attach happens explicitly below only if
    // requested.
    View root = inflater.inflate(R.layout.dialog_time_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeFormatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records the id it is about to search. A break leaves that id behind, so the
      // exception reports exactly the view that was absent.
      id = R.id.cl_root;
      android.widget.LinearLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      androidx.appcompat.widget.AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      android.widget.TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The outer cast requires the layout's top element to be a LinearLayout; a different root
      // type throws ClassCastException.
      return new DialogTimeFormatBinding((android.widget.LinearLayout) rootView, clRoot, ivClose, recyclerView, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

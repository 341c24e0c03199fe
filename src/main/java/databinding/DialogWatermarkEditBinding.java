/*
 * Binds the watermark edit dialog: a LinearLayout root holding a card LinearLayout, a RecyclerView
 * list and a confirm text. inflate creates the view from dialog_watermark_edit and hands it to
 * bind, which checks the three ids in order. Callers get either a fully filled binding or a
 * NullPointerException naming the first missing view.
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

/** Binding for dialog_watermark_edit. */
public final class DialogWatermarkEditBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * cardLayout is a child LinearLayout distinct from the root; the root itself is reached only
   * through getRoot.
   */
  @NonNull
  public final android.widget.LinearLayout cardLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvConfirm;

  private DialogWatermarkEditBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout cardLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView tvConfirm) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatermarkEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatermarkEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's own root, sized with the parent's
    // layout params when a parent is given. The explicit addView then attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_watermark_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatermarkEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search keeps it pointing at the view being sought, which is the one
      // the error message names after a break.
      id = R.id.card_layout;
      android.widget.LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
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

      // The root cast assumes dialog_watermark_edit's top element is a LinearLayout.
      return new DialogWatermarkEditBinding((android.widget.LinearLayout) rootView, cardLayout, recyclerView, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

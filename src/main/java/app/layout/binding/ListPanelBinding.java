/*
 * Binds the list_panel layout. inflate creates the view tree and passes its root to bind, which
 * finds the avatar, list, label and divider by ID in that order and throws a NullPointerException
 * naming the first one absent. Three getters return the same view objects under a second set of
 * names, so code using either naming reaches the same views.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  public ListPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull RecyclerView list, @NonNull TextView label, @NonNull View divider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.list = list;
    this.label = label;
    this.divider = divider;
  }

  /** The views under the names the address level page uses. */
  @NonNull
  public ImageView getLevelToggle() {
    // Returns avatar itself. getLevelDesc returns label and getRecyclerView returns list, likewise
    // with no wrapper, so a change made through a getter is seen through the field.
    return avatar;
  }

  @NonNull
  public TextView getLevelDesc() {
    return label;
  }

  @NonNull
  public RecyclerView getRecyclerView() {
    return list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent so it gets layout params from it, then added by hand
    // only when asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup. For example, if avatar and list are found but label is
    // not, id stays at R.id.label, divider is never searched, and the message names label.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new ListPanelBinding((ConstraintLayout) rootView, avatar, list, label, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

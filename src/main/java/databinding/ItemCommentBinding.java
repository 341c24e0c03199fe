/*
 * Binds one comment list item: an avatar image plus name and description texts inside a
 * LinearLayout root. A list adapter can inflate the item against its parent and read the three
 * views from the fields. bind also works on an already inflated item_comment view, and throws when
 * avatar, name or desc is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/** View binding of layout/item_comment.xml, written as the generator would. */
public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView desc;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView name, @NonNull TextView desc) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attach false gives the item the parent's layout params while
    // returning the item root. That is the root bind expects, and it is attached only on request.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go avatar, name, desc; the first one that returns null ends the block with id
      // still set to it.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }
      // The cast needs the item's root to be a LinearLayout.
      return new ItemCommentBinding((LinearLayout) rootView, avatar, name, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

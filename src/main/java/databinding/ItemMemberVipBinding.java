/*
 * Binds one membership plan cell: a FrameLayout root wrapping a ConstraintLayout container, with
 * plan name, price, price description and hot label texts. inflate and bind follow the usual
 * route, with bind checking five ids in order before building the binding. The container is
 * reachable on its own, apart from the root that getRoot returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/** View binding of layout/item_member_vip.xml, written as the generator would. */
public final class ItemMemberVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView hotLabel;

  private ItemMemberVipBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvPriceDesc, @NonNull TextView hotLabel) {
    this.rootView = rootView;
    this.container = container;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.hotLabel = hotLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the cell root itself while a given parent still supplies
    // layout params. addView attaches it afterwards only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_member_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned just before its lookup, so a break from any later step still reports
      // the right view.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }
      id = R.id.hot_label;
      TextView hotLabel = ViewBindings.findChildViewById(rootView, id);
      if (hotLabel == null) {
        break missingId;
      }
      // The root must be a FrameLayout; container is the ConstraintLayout found below it, not the
      // root.
      return new ItemMemberVipBinding((FrameLayout) rootView, container, tvName, tvPrice, tvPriceDesc, hotLabel);
    }
    // For example, a layout without hot_label passes the first four lookups and fails here, with
    // hot_label's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

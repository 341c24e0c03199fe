/*
 * Binds the membership page: a NestedScrollView root holding a top Banner, a plan RecyclerView,
 * price description, pay badge and pay button texts, a checkbox and a comment RecyclerView.
 * inflate builds the page from the member layout and bind resolves each view by id in a fixed
 * order, throwing on the first absent one. Page code then reads every view through these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;
import com.youth.banner.Banner;

/** View binding of layout/member.xml, written as the generator would. */
public final class MemberBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final TextView payBadge;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CheckBox agreeCheckBox;

  /**
   * commentRecycler and recyclerView are two distinct lists, found by comment_recycler and
   * recycler_view.
   */
  @NonNull
  public final RecyclerView commentRecycler;

  private MemberBinding(@NonNull NestedScrollView rootView, @NonNull Banner topBanner, @NonNull RecyclerView recyclerView, @NonNull TextView priceDesc, @NonNull TextView payBadge, @NonNull TextView payBtn, @NonNull CheckBox checkbox, @NonNull CheckBox agreeCheckBox, @NonNull RecyclerView commentRecycler) {
    this.rootView = rootView;
    this.topBanner = topBanner;
    this.recyclerView = recyclerView;
    this.priceDesc = priceDesc;
    this.payBadge = payBadge;
    this.payBtn = payBtn;
    this.checkbox = checkbox;
    this.agreeCheckBox = agreeCheckBox;
    this.commentRecycler = commentRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so inflate returns the scroll view root, not parent. Parent, when given,
    // only shapes its layout params, and the attach below is explicit.
    View root = inflater.inflate(R.layout.member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic, so the view is typed by this assignment. A different view
      // type under top_banner fails with ClassCastException here rather than returning null.
      id = R.id.top_banner;
      Banner v_top_banner = ViewBindings.findChildViewById(rootView, id);
      if (v_top_banner == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView v_recycler_view = ViewBindings.findChildViewById(rootView, id);
      if (v_recycler_view == null) {
        break missingId;
      }
      id = R.id.price_desc;
      TextView v_price_desc = ViewBindings.findChildViewById(rootView, id);
      if (v_price_desc == null) {
        break missingId;
      }
      id = R.id.pay_badge;
      TextView v_pay_badge = ViewBindings.findChildViewById(rootView, id);
      if (v_pay_badge == null) {
        break missingId;
      }
      id = R.id.pay_btn;
      TextView v_pay_btn = ViewBindings.findChildViewById(rootView, id);
      if (v_pay_btn == null) {
        break missingId;
      }
      id = R.id.checkbox;
      CheckBox v_checkbox = ViewBindings.findChildViewById(rootView, id);
      if (v_checkbox == null) {
        break missingId;
      }
      id = R.id.comment_recycler;
      RecyclerView v_comment_recycler = ViewBindings.findChildViewById(rootView, id);
      if (v_comment_recycler == null) {
        break missingId;
      }
      // The root must be a NestedScrollView; any other top element makes this cast throw.
      return new MemberBinding((NestedScrollView) rootView, v_top_banner, v_recycler_view, v_price_desc, v_pay_badge, v_pay_btn, v_checkbox, v_checkbox, v_comment_recycler);
    }
    // id still holds the lookup that broke out, so the message names that one view by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

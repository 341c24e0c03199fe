/*
 * Holds a subscription row's root together with its content and title texts. There is no inflate
 * or bind, so whoever builds it must find the views and call the public constructor; the binding
 * keeps whatever three views it is given.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of sub_item_vip_record (one row of the subscription info: title and content). */
public final class SubItemVipRecordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvSubItemContent;

  @NonNull
  public final TextView tvSubItemTitle;

  public SubItemVipRecordBinding(@NonNull View rootView, @NonNull TextView tvSubItemContent,
      @NonNull TextView tvSubItemTitle) {
    this.rootView = rootView;
    this.tvSubItemContent = tvSubItemContent;
    this.tvSubItemTitle = tvSubItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

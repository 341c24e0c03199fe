/*
 * Exposes the VIP quit dialog's close icon, price text and pay button over a ConstraintLayout
 * root. Both inflate overloads create the view from dialog_vip_quit and delegate to bind. bind's
 * lookups of close, price and pay_btn must all succeed, or it throws naming the absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/** View binding of layout/dialog_vip_quit.xml, written as the generator would. */
public final class DialogVipQuitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView payBtn;

  private DialogVipQuitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull TextView price, @NonNull TextView payBtn) {
    this.rootView = rootView;
    this.close = close;
    this.price = price;
    this.payBtn = payBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipQuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the dialog root itself while letting a given parent
    // shape its layout params. Attaching is done here by hand, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipQuitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The v_ locals hold the found views until all three exist; only then is the binding
      // constructed, so no field is left null.
      id = R.id.close;
      ImageView v_close = ViewBindings.findChildViewById(rootView, id);
      if (v_close == null) {
        break missingId;
      }
      id = R.id.price;
      TextView v_price = ViewBindings.findChildViewById(rootView, id);
      if (v_price == null) {
        break missingId;
      }
      id = R.id.pay_btn;
      TextView v_pay_btn = ViewBindings.findChildViewById(rootView, id);
      if (v_pay_btn == null) {
        break missingId;
      }
      return new DialogVipQuitBinding((ConstraintLayout) rootView, v_close, v_price, v_pay_btn);
    }
    // Only the first absent id is named; views later in the order are never searched once one is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

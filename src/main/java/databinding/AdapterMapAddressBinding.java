/*
 * Binds one address-list row: a ConstraintLayout root plus its two marker icons, three text views
 * and divider, each held in a final field. inflate builds the row from adapter_map_address and
 * passes it to bind. bind resolves the six children in a fixed order and either returns a complete
 * binding or throws, so a binding never holds a null view.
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

/** Binding for adapter_map_address: one address row (name, detail, distance, check and favourite marks). */
public final class AdapterMapAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final View viewLine;

  private AdapterMapAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChecked, @NonNull ImageView ivCollection, @NonNull TextView tvAddress, @NonNull TextView tvAddressDesc, @NonNull TextView tvDistance, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivCollection = ivCollection;
    this.tvAddress = tvAddress;
    this.tvAddressDesc = tvAddressDesc;
    this.tvDistance = tvDistance;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMapAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent, as the one-argument overload passes, leaves the root's XML layout_ attributes
    // unapplied. A real parent supplies matching layout params, and attach stays false so the row,
    // not the parent, is returned.
    View root = inflater.inflate(R.layout.adapter_map_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMapAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; id then still holds that miss for
      // the error below.
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_desc;
      TextView tvAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDesc == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AdapterMapAddressBinding((ConstraintLayout) rootView, ivChecked, ivCollection, tvAddress, tvAddressDesc, tvDistance, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // names the view: a missing tv_distance is reported by that name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

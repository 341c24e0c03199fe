/*
 * Binds a header layout that is merged straight into a given parent. inflate adds the layout's
 * children to that parent, and bind then finds the content container, header, hour, minute and
 * time views among the parent's children. Because the layout brings no root of its own, the parent
 * doubles as the binding's root. getTvTitle and getTvDate offer the header and time views under
 * other names.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syderia.common.widget.radiusview.RadiusTextView;
import com.xaldxs.timegps.camera.R;

/** Binding of item_header_inspection_4 (a merge layout): title, hour, minute and time labels. */
public final class InspectionInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final ConstraintLayout clContent;
  @NonNull
  public final RadiusTextView tvHeader;
  @NonNull
  public final TextView tvHour;
  @NonNull
  public final TextView tvMinute;
  @NonNull
  public final TextView tvTime;

  public InspectionInfoBinding(@NonNull View rootView, @NonNull ConstraintLayout clContent,
      @NonNull RadiusTextView tvHeader, @NonNull TextView tvHour, @NonNull TextView tvMinute,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvHeader = tvHeader;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merged layout cannot be inflated without a parent, so null is refused up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, placing the merged children directly inside it.
    inflater.inflate(R.layout.item_header_inspection_4, parent);
    // bind searches the whole parent, so if the parent already held a view with one of these ids,
    // that earlier child is the one bound.
    return bind(parent);
  }

  @NonNull
  public static InspectionInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }
      id = R.id.tv_header;
      RadiusTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }
      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }
      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      return new InspectionInfoBinding(rootView, clContent, tvHeader, tvHour, tvMinute, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the template views use.
  @NonNull
  public RadiusTextView getTvTitle() {
    // Returns the tvHeader instance itself, not a separate view.
    return tvHeader;
  }

  @NonNull
  public TextView getTvDate() {
    // Returns tvTime itself, so text set through either name shows in the same view.
    return tvTime;
  }
}

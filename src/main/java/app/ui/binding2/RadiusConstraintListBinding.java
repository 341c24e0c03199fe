/*
 * Inflates layout_watermark_other_1 into a given parent and binds a RadiusConstraintLayout, an
 * UnTouchRecyclerView and five text views, using the parent as root. inflate attaches the layout
 * and then calls bind on the parent, which looks up seven IDs in a fixed order and throws a
 * NullPointerException naming the first absent one. Several fields take IDs whose names differ
 * from the field names, and the getters return the same fields under yet other names.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusConstraintLayout;
import com.syderia.widget.base.UnTouchRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class RadiusConstraintListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RadiusConstraintLayout clContainer;

  @NonNull
  public final UnTouchRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvNote;

  public RadiusConstraintListBinding(@NonNull View rootView,
      @NonNull RadiusConstraintLayout clContainer, @NonNull UnTouchRecyclerView recyclerView,
      @NonNull TextView tvTitle, @NonNull TextView tvText, @NonNull TextView tvDate,
      @NonNull TextView tvPrice, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvText = tvText;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiusConstraintListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, so bind must search parent, and
    // getRoot then returns that parent.
    inflater.inflate(R.layout.layout_watermark_other_1, parent);
    return bind(parent);
  }

  @NonNull
  public static RadiusConstraintListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // clContainer is filled from cl_content.
      id = R.id.cl_content;
      RadiusConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      UnTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // tvTitle comes from tv_company_name and is returned by getTitleText.
      id = R.id.tv_company_name;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvText comes from tv_company_title, and getSubtitleText returns it.
      id = R.id.tv_company_title;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // tvDate comes from tv_department, and getDateText returns it.
      id = R.id.tv_department;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // tvPrice comes from tv_department_title, and getPriceText returns it.
      id = R.id.tv_department_title;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // tvNote comes from tv_time, and getNoteText returns it.
      id = R.id.tv_time;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      return new RadiusConstraintListBinding(rootView, clContainer, recyclerView, tvTitle, tvText, tvDate, tvPrice, tvNote);
    }
    // If, say, tv_department is absent, the fifth lookup fails, id holds tv_department, and the
    // message ends in id/tv_department.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the template views use.
  @NonNull
  public RadiusConstraintLayout getRadiusLayout() {
    return clContainer;
  }

  @NonNull
  public TextView getTitleText() {
    return tvTitle;
  }

  @NonNull
  public TextView getSubtitleText() {
    return tvText;
  }

  @NonNull
  public TextView getDateText() {
    return tvDate;
  }

  @NonNull
  public TextView getPriceText() {
    return tvPrice;
  }

  @NonNull
  public TextView getNoteText() {
    return tvNote;
  }
}

/*
 * Inflates radius_linear_recycler into a given parent and binds a RadiusLinearLayout group, an
 * UnTouchRecyclerView and a group title text view, all beneath the parent, which becomes the root.
 * inflate attaches the layout and passes the parent to bind. bind resolves ll_group, recycler_view
 * and tv_group_title in that order and throws a NullPointerException naming the first one missing;
 * getRadiusLayout and getLabelText return llGroup and tvGroupTitle.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusLinearLayout;
import com.syderia.widget.base.UnTouchRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class RadiusLinearRecyclerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RadiusLinearLayout llGroup;

  @NonNull
  public final UnTouchRecyclerView recyclerView;

  @NonNull
  public final TextView tvGroupTitle;

  public RadiusLinearRecyclerBinding(@NonNull View rootView,
      @NonNull RadiusLinearLayout llGroup, @NonNull UnTouchRecyclerView recyclerView,
      @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.recyclerView = recyclerView;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiusLinearRecyclerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches at once, so the views are looked up inside parent and
    // getRoot later returns parent.
    inflater.inflate(R.layout.radius_linear_recycler, parent);
    return bind(parent);
  }

  @NonNull
  public static RadiusLinearRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before every lookup so that the shared failure path names the right ID. With
    // only tv_group_title missing, two lookups pass and the message names tv_group_title.
    missingId: {
      id = R.id.ll_group;
      RadiusLinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      UnTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      return new RadiusLinearRecyclerBinding(rootView, llGroup, recyclerView, tvGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the template views use.
  @NonNull
  public RadiusLinearLayout getRadiusLayout() {
    return llGroup;
  }

  @NonNull
  public TextView getLabelText() {
    return tvGroupTitle;
  }
}

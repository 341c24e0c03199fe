/*
 * Binds the item_header_clean_4 layout. It holds a LinearLayout found by ll_time, TextViews found
 * by tv_time1 and tv_time2, and a RadiusTextView found by tv_title. inflate attaches the layout
 * into the given parent, which bind then searches and keeps as root. bind checks the four ids in
 * that order and throws a NullPointerException naming the first one with no matching descendant.
 * The getters below expose the fields under the callers' names.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class LinearInfoBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final RadiusTextView radiusTextView;

    public LinearInfoBinding(@NonNull View root, @NonNull LinearLayout linearLayout, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
                             @NonNull RadiusTextView radiusTextView) {
        this.root = root;
        this.linearLayout = linearLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.radiusTextView = radiusTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static LinearInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the layout's views go straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so bind receives the parent rather than a new root.
    inflater.inflate(R.layout.item_header_clean_4, parent);
    return bind(parent);
  }

  @NonNull
  public static LinearInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if only tv_title is missing, all three earlier lookups still run and the break
    // leaves id at tv_title, so the message names it.
    missingId: {
      id = R.id.ll_time;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RadiusTextView radiusTextView = ViewBindings.findChildViewById(rootView, id);
      if (radiusTextView == null) {
        break missingId;
      }

      return new LinearInfoBinding(rootView, linearLayout, firstTextView, secondTextView, radiusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the template views use.
  @NonNull
  public RadiusTextView getActionButton() {
    // Returns the view found under tv_title.
    return radiusTextView;
  }

  @NonNull
  public LinearLayout getInfoLayout() {
    // Returns the ll_time container. The two time TextViews are looked up from rootView separately
    // rather than read out of this layout.
    return linearLayout;
  }

  @NonNull
  public TextView getFirstLabel() {
    return firstTextView;
  }

  @NonNull
  public TextView getSecondLabel() {
    return secondTextView;
  }
}

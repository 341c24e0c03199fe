/*
 * Binds the item_header_clean_3 layout's single RadiusTextView, found by tv_title. inflate
 * attaches the layout into the given parent, and bind searches that parent, which becomes root. If
 * tv_title has no matching descendant, bind throws a NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class SingleButtonBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final RadiusTextView radiusTextView;

    public SingleButtonBinding(@NonNull View root, @NonNull RadiusTextView radiusTextView) {
        this.root = root;
        this.radiusTextView = radiusTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, because the views are attached straight
    // into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent. The return value is not needed, since bind works on
    // parent.
    inflater.inflate(R.layout.item_header_clean_3, parent);
    return bind(parent);
  }

  @NonNull
  public static SingleButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_title;
      RadiusTextView radiusTextView = ViewBindings.findChildViewById(rootView, id);
      if (radiusTextView == null) {
        break missingId;
      }

      // The parent given to inflate is stored as root, so getRoot returns the caller's own
      // container.
      return new SingleButtonBinding(rootView, radiusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the template views use.
  @NonNull
  public RadiusTextView getTitleText() {
    return radiusTextView;
  }
}

/*
 * Binds the item_header_clean_2 layout. It holds a plain view, a RadiusTextView and three
 * TextViews, found by the ids tv_bottom_line, tv_header and tv_time1 to tv_time3. inflate attaches
 * the layout into the given parent, and bind then searches that parent, so the parent becomes the
 * binding's root. bind checks the five ids in order and throws a NullPointerException naming the
 * first one that has no matching descendant. The getters beneath give the fields the names the
 * callers use.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class DualLabelBinding implements ViewBinding {
    @NonNull
    public final View root;
    /**
     * Found by tv_bottom_line but held only as a View, so callers get no TextView methods on it
     * without a cast.
     */
    @NonNull
    public final View view;
    @NonNull
    public final RadiusTextView radiusTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    public DualLabelBinding(@NonNull View root, @NonNull View view, @NonNull RadiusTextView radiusTextView, @NonNull TextView firstTextView,
                            @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.root = root;
        this.view = view;
        this.radiusTextView = radiusTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static DualLabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout is attached straight into it and then searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent instead of returning a separate root.
    inflater.inflate(R.layout.item_header_clean_2, parent);
    return bind(parent);
  }

  @NonNull
  public static DualLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if tv_bottom_line is found but tv_header is not, id still holds tv_header when the
    // break runs. The message reports that name, and tv_time1 to tv_time3 are not searched.
    missingId: {
      id = R.id.tv_bottom_line;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.tv_header;
      RadiusTextView radiusTextView = ViewBindings.findChildViewById(rootView, id);
      if (radiusTextView == null) {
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

      id = R.id.tv_time3;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      return new DualLabelBinding(rootView, view, radiusTextView, firstTextView, secondTextView, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the template views use.
  @NonNull
  public TextView getFirstLabel() {
    return firstTextView;
  }

  @NonNull
  public TextView getSecondLabel() {
    return secondTextView;
  }

  @NonNull
  public TextView getThirdLabel() {
    return thirdTextView;
  }

  @NonNull
  public View getDividerView() {
    // Returns the view found under tv_bottom_line.
    return view;
  }

  @NonNull
  public RadiusTextView getLabelButton() {
    // Returns the RadiusTextView found under tv_header.
    return radiusTextView;
  }
}

/*
 * Binds a tab's name label and indicator by inflating the layout into the given parent and then
 * looking the two ids up under that parent. tvTabName and tabLabel are one TextView under two
 * names, so a change made through either shows in both. A missing id stops binding with a
 * NullPointerException that names it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/** Binding for layout_tab_view (TabView): the tab name. */
public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTabName;

  /** The same label under the name MainActivity uses. */
  @NonNull
  public final TextView tabLabel;

  @NonNull
  public final View tabIndicator;

  private TabLayoutBinding(@NonNull View rootView, @NonNull TextView tvTabName,
      @NonNull View tabIndicator) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
    // An alias: the same object as tvTabName, not a second label.
    this.tabLabel = tvTabName;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached into parent, which is why bind receives parent as the root.
    inflater.inflate(R.layout.layout_tab_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order, so tv_tab_name is the one reported when both are absent.
    missingId: {
      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      return new TabLayoutBinding(rootView, tvTabName, tabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

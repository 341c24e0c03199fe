/*
 * Holds typed references to the map layout's views, found once so callers skip repeated lookups.
 * inflate creates the layout and hands its root to bind, which checks each required id in turn. It
 * then either builds the binding or throws, naming the first id it could not find. The root also
 * serves as mapViewRoot, so both fields hold the same FrameLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.xaldxs.timegps.camera.R;

/** View binding for layout_map_view (the map inflated from the template's ViewStub). */
public final class MapViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final FrameLayout mapViewRoot;

  private MapViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMap,
      @NonNull TextureMapView mapView, @NonNull FrameLayout mapViewRoot) {
    this.rootView = rootView;
    this.ivMap = ivMap;
    this.mapView = mapView;
    this.mapViewRoot = mapViewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to build the layout params; the view
    // is added by hand only when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root itself becomes mapViewRoot; a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout mapViewRoot = (FrameLayout) rootView;

      return new MapViewBinding((FrameLayout) rootView, ivMap, mapView, mapViewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

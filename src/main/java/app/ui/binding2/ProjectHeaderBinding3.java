/*
 * Binds the third project header layout, an icon and a title. inflate builds the layout detached,
 * optionally adds it to the parent, and passes its root to bind. bind requires both child views
 * and throws, naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/** Binding for item_header_project_3. */
public final class ProjectHeaderBinding3 implements ViewBinding {
  @NonNull
  private final android.view.View rootView;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ProjectHeaderBinding3(@NonNull android.view.View rootView, @NonNull android.widget.ImageView iconView,
      @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.title = title;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectHeaderBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectHeaderBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the returned root is the layout's own
    // view and not the parent.
    View root = inflater.inflate(R.layout.item_header_project_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectHeaderBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up first, so if both ids are absent the error names
      // iv_project_header_3.
      id = R.id.iv_project_header_3;
      android.widget.ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Any view type works as the root here, since the cast is only to View.
      return new ProjectHeaderBinding3((android.view.View) rootView, iconView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

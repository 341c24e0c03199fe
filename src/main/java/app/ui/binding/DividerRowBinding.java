/*
 * Holds the divider, icon and label views of the setting-item row layout after it is inflated into
 * a caller's parent. inflate attaches the layout's views to that parent, and bind then finds the
 * three children there, so the parent itself becomes the binding's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class DividerRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView labelText;
    public DividerRowBinding(@NonNull View rootView, @NonNull View topDivider,
                             @NonNull AppCompatImageView iconView, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    /** SettingFuncItemView's name for the row's divider. */
    @NonNull
    public View getBottomDivider() {
        // Returns the same object as topDivider, because the binding holds only one divider view.
        return topDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static DividerRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the views are inflated into it and it is then used as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so the lookups that follow run on
    // parent and not on a separate root.
    inflater.inflate(R.layout.layout_setting_item, parent);
    return bind(parent);
  }

  @NonNull
  public static DividerRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. For example, a missing icon_view means label_text is never searched and the message
    // names icon_view.
    missingId: {
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new DividerRowBinding(rootView, topDivider, iconView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

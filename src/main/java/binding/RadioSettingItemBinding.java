/*
 * Binds the radio setting item's icon, title, radio mark and divider into one typed holder. The
 * layout is inflated straight into the parent, and bind then searches that parent for the four ids
 * in order. The first absent id ends the search and is reported by its resource name in a
 * NullPointerException. The root kept by the binding is therefore the parent passed to inflate,
 * not a new view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/** Binding for layout_radio_setting_item (RadioSettingItemView): icon, title, radio mark, divider. */
public final class RadioSettingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivRadioButton;

  @NonNull
  public final View dividerLine;

  private RadioSettingItemBinding(@NonNull View rootView, @NonNull ImageView ivImage, @NonNull TextView tvTitle, @NonNull ImageView ivRadioButton, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.ivRadioButton = ivRadioButton;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioSettingItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check makes a null parent passed from Java fail with the name "parent" before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so no separate root exists
    // to hand to bind.
    inflater.inflate(R.layout.layout_radio_setting_item, parent);
    return bind(parent);
  }

  @NonNull
  public static RadioSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each missing view jump straight to the error, with id still holding
    // the one that failed.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_radio_button;
      ImageView ivRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioButton == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      return new RadioSettingItemBinding(rootView, ivImage, tvTitle, ivRadioButton, dividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

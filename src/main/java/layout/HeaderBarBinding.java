/*
 * Binds layout header_bar: a RelativeLayout root with two icon buttons and two text views. The
 * fields expose the same views under two sets of names: backBtn is leftIcon, rightBtn is
 * rightIcon, and label and tvTitle both hold the title_text view. bind requires all four ids and
 * throws naming the first one missing.
 */
package layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class HeaderBarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView label;
    /** The same buttons under the names HeadBar reads. */
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final ImageView rightBtn;
    /** The title text under the name pages read. */
    @NonNull
    public final TextView tvTitle;

    /**
     * Each icon is stored in two fields and textView2 in both label and tvTitle, so a change made
     * through either name shows on the same view.
     */
    public HeaderBarBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull RelativeLayout r, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.label = textView2;
        this.backBtn = imageView;
        this.rightBtn = imageView2;
        this.tvTitle = textView2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static HeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the bar is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the bar's own root reaches bind.
    View root = inflater.inflate(R.layout.header_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order is back_btn, right_btn, right_text, title_text; the first null one ends the
      // block, with id naming it.
      id = R.id.back_btn;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // right_text must exist too, or bind throws even when the title and icons were found.
      id = R.id.right_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is passed twice, both times cast to RelativeLayout, so another root type throws
      // ClassCastException.
      return new HeaderBarBinding((RelativeLayout) rootView, imageView, (RelativeLayout) rootView, imageView2, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout general_edit_view: an edit field and a clear icon inside a ConstraintLayout root.
 * bind looks both up by id, the field first, and throws naming the first missing one. The getters
 * expose them under GeneralEditView's names.
 */
package layout;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class GeneralEditViewBinding implements ViewBinding {
    @NonNull
    public final AppCompatEditText inputField;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Root first, then field, then icon, which is the order bind passes them in.
     */
    public GeneralEditViewBinding(@NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatEditText appCompatEditText, @NonNull ImageView imageView) {
        this.rootView = constraintLayout2;
        this.inputField = appCompatEditText;
        this.clearIcon = imageView;
    }

    /** GeneralEditView's names for the field and its clear icon. */
    @NonNull
    public AppCompatEditText getEtContent() {
        return inputField;
    }

    @NonNull
    public ImageView getIvDelete() {
        return clearIcon;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static GeneralEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root goes to bind; attaching follows by hand.
    View root = inflater.inflate(R.layout.general_edit_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralEditViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The field is checked first, so if both views are missing, the error names input_field.
      id = R.id.input_field;
      AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(rootView, id);
      if (appCompatEditText == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException.
      return new GeneralEditViewBinding((ConstraintLayout) rootView, appCompatEditText, imageView);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout radius_text: a ConstraintLayout root with three labels and a RadiusTextView action
 * button. bind finds label_one, label_two, label_three and action_button in that order, throws
 * naming the first one missing, and casts the root. inflate builds the view unattached and
 * attaches it by hand when asked.
 */
package layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class RadiusTextBinding implements ViewBinding{
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final RadiusTextView actionButton;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;

    /**
     * The three labels come first and the root fourth: primaryTitle becomes labelOne,
     * secondaryTitle labelTwo and summaryText labelThree.
     */
    public RadiusTextBinding(@NonNull TextView primaryTitle, @NonNull TextView secondaryTitle, @NonNull TextView summaryText, @NonNull ConstraintLayout rootView, @NonNull RadiusTextView actionButton) {
        this.rootView = rootView;
        this.labelOne = primaryTitle;
        this.actionButton = actionButton;
        this.labelTwo = secondaryTitle;
        this.labelThree = summaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static RadiusTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiusTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.radius_text, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiusTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each null result breaks out with id still naming that view, and the labels are checked
      // before the button.
      id = R.id.label_one;
      TextView primaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryTitle == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.action_button;
      RadiusTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's order with the root fourth; the cast throws if the root
      // is not a ConstraintLayout.
      return new RadiusTextBinding(primaryTitle, secondaryTitle, summaryText, (ConstraintLayout) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing view's resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

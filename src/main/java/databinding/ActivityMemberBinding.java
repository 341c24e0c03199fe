/*
 * Binds the member page's views under a ConstraintLayout root: a back button, a contact text and
 * the container that hosts the page's fragment. bind finds back, contact and fragment_container in
 * that order and throws naming the first one missing. The inflate methods inflate activity_member
 * and then bind it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/** View binding of layout/activity_member.xml, written as the generator would. */
public final class ActivityMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contact;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Only bind constructs this, and only after its lookups succeed.
   */
  private ActivityMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull ImageView closeButton, @NonNull TextView contact, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.back = back;
    this.closeButton = closeButton;
    this.contact = contact;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater itself never attaches the root. attachToParent leads to an explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out with id set to that lookup's id, which is then used
    // for the exception message.
    missingId: {
      id = R.id.back;
      ImageView v_back = ViewBindings.findChildViewById(rootView, id);
      if (v_back == null) {
        break missingId;
      }
      id = R.id.contact;
      TextView v_contact = ViewBindings.findChildViewById(rootView, id);
      if (v_contact == null) {
        break missingId;
      }
      id = R.id.fragment_container;
      FrameLayout v_fragment_container = ViewBindings.findChildViewById(rootView, id);
      if (v_fragment_container == null) {
        break missingId;
      }
      // The cast needs the layout's top view to be a ConstraintLayout.
      return new ActivityMemberBinding((ConstraintLayout) rootView, v_back, v_back, v_contact, v_fragment_container);
    }
    // getResourceName gives the readable name of the missing id for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

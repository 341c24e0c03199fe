/*
 * Binds the badge row layout: two icons, a RadiusTextView badge and a FrameLayout under a
 * ConstraintLayout root. Two extra fields, ivSelected and tvEdit, expose leftIcon and badgeText
 * under second names. bind finds the four children in order and throws, naming the first id it
 * cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class BadgeRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RadiusTextView badgeText;

    @NonNull
    public final FrameLayout container;
    public BadgeRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
                           @NonNull ImageView rightIcon, @NonNull RadiusTextView badgeText,
                           @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.badgeText = badgeText;
        this.container = container;
        // The alias fields are final, so they must be set in the constructor, which Java allows
        // even though they are declared further down. They point at the same view objects, so a
        // change made through ivSelected shows on leftIcon, and one made through tvEdit shows on
        // badgeText.
        this.ivSelected = leftIcon;
        this.tvEdit = badgeText;
    }

    /** leftIcon under its layout id name. */
    @NonNull
    public final ImageView ivSelected;

    /** badgeText under its layout id name. */
    @NonNull
    public final RadiusTextView tvEdit;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static BadgeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout params. The flag then
    // decides whether the root is added, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.badge_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If right_icon is missing, id still holds R.id.right_icon when the break runs, so the message
    // names it and badge_text is never searched.
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.badge_text;
      RadiusTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new BadgeRowBinding((ConstraintLayout) rootView, leftIcon, rightIcon, badgeText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

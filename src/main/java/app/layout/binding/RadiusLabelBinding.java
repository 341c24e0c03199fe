/*
 * Binds the radius_label layout: a ConstraintLayout root holding an inner content layout, an icon,
 * a badge text view and two text lines. inflate creates the tree and passes its root to bind,
 * which finds the five children by ID in order and throws naming the first one absent. Four
 * getters expose the icon and the text views under the POI list's names, while contentLayout is
 * read only through its field.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ImageView;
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

public final class RadiusLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RadiusTextView badgeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public RadiusLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon,
      @NonNull RadiusTextView badgeText, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.badgeText = badgeText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the outer root layout given to the constructor, not contentLayout.
   */
  // The POI list's names for the views.
  @NonNull
  public TextView getTvLocationName() {
    // Returns titleText, the TextView bound from R.id.title_text. The root layout is reached
    // through getRoot and the inner layout through contentLayout. getTvLocationDetail likewise
    // returns subtitleText.
    return titleText;
  }

  @NonNull
  public TextView getTvLocationDetail() {
    return subtitleText;
  }

  @NonNull
  public RadiusTextView getTvLabel() {
    // Returns badgeText with its RadiusTextView type, so callers can use that class's own methods
    // without a cast. getIvSelect returns icon the same way.
    return badgeText;
  }

  @NonNull
  public ImageView getIvSelect() {
    return icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiusLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiusLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent only for layout params and is added to it by hand. A
    // true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.radius_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiusLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // content_layout is checked first. If it and a later view are both absent, the exception names
    // content_layout, and the later ones are never searched.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.badge_text;
      RadiusTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The outer root is cast to ConstraintLayout and stored apart from contentLayout. A root of
      // another type throws ClassCastException here.
      return new RadiusLabelBinding((ConstraintLayout) rootView, contentLayout, icon, badgeText, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

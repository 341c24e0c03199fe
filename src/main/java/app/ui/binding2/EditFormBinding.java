/*
 * Inflates the edit_form layout, whose root is a RadiusConstraintLayout. It binds a nested
 * RadiusConstraintLayout, two RadiusEditText inputs, an image and a text view from that root. Both
 * inflate overloads lead to bind, which looks up the five children by id in order and throws,
 * naming the first one that is absent. The getters at the end expose the same fields under other
 * names, with getValueInput returning first_edit_text and getNameInput returning second_edit_text.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusConstraintLayout;
import com.syderia.common.widget.radiusview.RadiusEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class EditFormBinding implements ViewBinding {
    /**
     * The inflated root itself, which bind casts from the View it receives.
     */
    @NonNull
    public final RadiusConstraintLayout root;
    /**
     * A separate child found by the id layout, distinct from root even though both share a type.
     */
    @NonNull
    public final RadiusConstraintLayout layout;
    @NonNull
    public final RadiusEditText firstEditText;
    @NonNull
    public final RadiusEditText secondEditText;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView textView;

    public EditFormBinding(@NonNull RadiusConstraintLayout root, @NonNull RadiusConstraintLayout layout, @NonNull RadiusEditText firstEditText, @NonNull RadiusEditText secondEditText,
                           @NonNull AppCompatImageView imageView, @NonNull TextView textView) {
        this.root = root;
        this.layout = layout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving it to the caller to add getRoot to a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new layout root. parent only supplies
    // layout parameters, and any adding is done on the next lines.
    View root = inflater.inflate(R.layout.edit_form, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: with first_edit_text present and second_edit_text absent, the break leaves id at
    // second_edit_text. image_view and text_view are then not searched.
    missingId: {
      id = R.id.layout;
      RadiusConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.first_edit_text;
      RadiusEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.second_edit_text;
      RadiusEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RadiusConstraintLayout. Any other root reaches a
      // ClassCastException here, after all five lookups have succeeded.
      return new EditFormBinding((RadiusConstraintLayout) rootView, layout, firstEditText, secondEditText, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The fields under the names AddCustomDialog reads. */
  @NonNull
  public RadiusConstraintLayout getFormLayout() {
    return layout;
  }

  @NonNull
  public RadiusEditText getValueInput() {
    // first_edit_text backs the value input and second_edit_text backs the name input, so swapping
    // the ids in the layout swaps what these two getters return.
    return firstEditText;
  }

  @NonNull
  public RadiusEditText getNameInput() {
    return secondEditText;
  }

  @NonNull
  public TextView getTitleView() {
    return textView;
  }

  @NonNull
  public AppCompatImageView getIconView() {
    return imageView;
  }
}

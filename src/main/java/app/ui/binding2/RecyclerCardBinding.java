/*
 * Inflates the recycler_card layout, whose root is a RadiusConstraintLayout. It binds an inner
 * RadiusConstraintLayout, an image, a RecyclerView and a TextView. Both inflate overloads end in
 * bind, which checks layout, image_view, recycler_view and text_view in that order and throws,
 * naming the first missing id. getListView returns the same RecyclerView as the public field,
 * under another name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class RecyclerCardBinding implements ViewBinding {
    @NonNull
    public final RadiusConstraintLayout root;
    @NonNull
    public final RadiusConstraintLayout layout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;

    public RecyclerCardBinding(@NonNull RadiusConstraintLayout root, @NonNull RadiusConstraintLayout layout, @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView,
                               @NonNull TextView textView) {
        this.root = root;
        this.layout = layout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /** The list under the name the time-format sheet's scroll runnable uses. */
    @NonNull
    public RecyclerView getListView() {
        // Returns the same object as the recyclerView field, so either name reaches one list.
        return recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static RecyclerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the call returns the layout root. When attachToParent is true the next
    // lines add it, and parent must not be null.
    View root = inflater.inflate(R.layout.recycler_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: with image_view missing, id is left at image_view when the break runs.
    // recycler_view and text_view are never searched, and the message names image_view.
    missingId: {
      id = R.id.layout;
      RadiusConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a RadiusConstraintLayout.
      return new RecyclerCardBinding((RadiusConstraintLayout) rootView, layout, imageView, recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

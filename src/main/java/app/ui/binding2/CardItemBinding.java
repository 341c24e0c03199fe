/*
 * Binds the card item layout by inflating it into a given parent and finding two icons, a
 * ShapeableImageView thumbnail and a title text there. Because the parent becomes the root,
 * getRoot and getBackgroundView return the caller's container, not a view from card_item.
 * getIvLogo is a second name for thumbnail.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;
    public CardItemBinding(@NonNull View rootView, @NonNull ImageView leftIcon,
                           @NonNull ShapeableImageView thumbnail, @NonNull ImageView rightIcon,
                           @NonNull TextView titleText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.thumbnail = thumbnail;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** The row background (the root) under the adapter's name. */
    @NonNull
    public View getBackgroundView() {
        // When the binding is built through inflate, this is the parent that was passed in.
        return rootView;
    }

    /** The logo thumbnail under the adapter's name. */
    @NonNull
    public ShapeableImageView getIvLogo() {
        return thumbnail;
    }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the views go straight into it, and it is then used as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Its return value is not kept, because bind
    // searches parent directly.
    inflater.inflate(R.layout.card_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With thumbnail missing, left_icon is found, id stays at R.id.thumbnail and the exception
    // message names it.
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // No cast is made here, so any View can serve as the root.
      return new CardItemBinding(rootView, leftIcon, thumbnail, rightIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

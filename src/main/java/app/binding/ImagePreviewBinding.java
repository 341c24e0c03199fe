/*
 * Binds the image_preview layout: a ConstraintLayout root with a SubsamplingScaleImageView, a
 * HeadBar and two TextViews. Each child is reachable under two field names, since the constructor
 * copies imageView into longImg, headBar into toolbar, titleText into tvSave and descriptionText
 * into tvShare, so both names refer to one view object. bind finds the children in order and
 * throws NullPointerException naming the first absent id. getRoot narrows its return type to
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.syderia.common.widget.HeadBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class ImagePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeadBar headBar;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Two parameters are TextView; their order decides which one also becomes tvSave and which
   * becomes tvShare.
   */
  public ImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsamplingScaleImageView imageView, @NonNull HeadBar headBar,
      @NonNull TextView titleText, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.imageView = imageView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    // The alias fields are final and declared below, so they must be set here; copying the same
    // parameters keeps each alias identical to its paired field.
    this.longImg = imageView;
    this.toolbar = headBar;
    this.tvSave = titleText;
    this.tvShare = descriptionText;
  }

  /** imageView under its layout id name. */
  @NonNull
  public final SubsamplingScaleImageView longImg;

  /** headBar under its layout id name. */
  @NonNull
  public final HeadBar toolbar;

  /** titleText under its layout id name. */
  @NonNull
  public final TextView tvSave;

  /** descriptionText under its layout id name. */
  @NonNull
  public final TextView tvShare;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the ConstraintLayout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Ids are checked in the order image_view, head_bar, title_text, description_text.
      id = R.id.image_view;
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.head_bar;
      HeadBar headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ImagePreviewBinding((ConstraintLayout) rootView, imageView, headBar, titleText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

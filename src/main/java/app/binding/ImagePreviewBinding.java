package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.syderia.common.widget.HeadBar;

/**
 * Holds an image preview screen built on a SubsamplingScaleImageView, with a head bar and title
 * and description text.
 */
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
   * Title comes before description in the constructor, while the fields list description first.
   * Both are TextView, so a swap would not be caught.
   */
  public ImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsamplingScaleImageView imageView, @NonNull HeadBar headBar,
      @NonNull TextView titleText, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.imageView = imageView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Groups a ConstraintLayout root with one image view and six text views, all supplied through the
 * constructor, and exposes the root through getRoot to meet the ViewBinding contract. No lookup
 * happens here, so whoever builds it must already hold each child; the constructor only stores the
 * references it is given.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * Arguments are positional and the six text views share one type, so swapping any two of them
   * still compiles and binds the wrong view to a field.
   */
  public ConstraintTextsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTime = tvTime;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvText = tvText;
    this.tvNote = tvNote;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

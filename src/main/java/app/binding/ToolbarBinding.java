/*
 * Binds the dialog_puzzle_edit layout: a ConstraintLayout root with an AppCompatImageView, six
 * ImageViews and two TextViews. The constructor stores each child twice, once under a generic
 * field and once under an alias, so both names reach one view. bind looks up iv_close, iv_minus,
 * iv_plus, iv_puzzle_1 to iv_puzzle_4, tv_puzzle_count and tv_tips in that order and throws
 * NullPointerException naming the first absent id. getRoot returns the root typed as
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Six parameters are ImageView and two are TextView, so a swapped argument compiles and pairs a
   * field and its alias with the wrong view.
   */
  public ToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull ImageView iconFour, @NonNull ImageView iconFive,
      @NonNull ImageView iconSix, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    // The final aliases are declared below and must be set here; using the same parameters ties
    // each alias to its paired field.
    this.ivClose = backIcon;
    this.ivMinus = iconOne;
    this.ivPlus = iconTwo;
    this.ivPuzzle1 = iconThree;
    this.ivPuzzle2 = iconFour;
    this.ivPuzzle3 = iconFive;
    this.ivPuzzle4 = iconSix;
    this.tvPuzzleCount = titleText;
    this.tvTips = subtitleText;
  }

  /** backIcon under its layout id name. */
  @NonNull
  public final AppCompatImageView ivClose;

  /** iconOne under its layout id name. */
  @NonNull
  public final ImageView ivMinus;

  /** iconTwo under its layout id name. */
  @NonNull
  public final ImageView ivPlus;

  /** iconThree under its layout id name. */
  @NonNull
  public final ImageView ivPuzzle1;

  /** iconFour under its layout id name. */
  @NonNull
  public final ImageView ivPuzzle2;

  /** iconFive under its layout id name. */
  @NonNull
  public final ImageView ivPuzzle3;

  /** iconSix under its layout id name. */
  @NonNull
  public final ImageView ivPuzzle4;

  /** titleText under its layout id name. */
  @NonNull
  public final TextView tvPuzzleCount;

  /** subtitleText under its layout id name. */
  @NonNull
  public final TextView tvTips;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the ConstraintLayout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_puzzle_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, after a break, it holds the id that failed.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      // iv_minus lands in iconOne and iv_plus in iconTwo, ahead of the four puzzle icons.
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iv_puzzle_1;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.iv_puzzle_2;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.iv_puzzle_3;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.iv_puzzle_4;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.tv_puzzle_count;
      // tv_puzzle_count lands in titleText.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ToolbarBinding((ConstraintLayout) rootView, backIcon, iconOne, iconTwo, iconThree,
          iconFour, iconFive, iconSix, titleText, subtitleText);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

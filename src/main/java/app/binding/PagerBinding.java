package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds a title and a ViewPager2 under a ConstraintLayout root. The constructor takes the title
 * before the pager, the reverse of the field order.
 */
public final class PagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final TextView titleText;

  /**
   * Both views must be non-null and are stored as given.
   */
  public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

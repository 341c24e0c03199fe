/*
 * Binds the pager layout: a ConstraintLayout root, a TextView title_text and a ViewPager2
 * content_pager. bind finds the two children in that order and throws NullPointerException naming
 * the first absent id. The three getters return the same objects as rootView, titleText and
 * contentPager under other names; getRootLayout gives the root as ConstraintLayout while getRoot
 * gives it as View.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class PagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor takes titleText before contentPager, which differs from the field order.
   */
  public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentPager = contentPager;
  }

  // The names the guide page uses: the root, the next button and the pager.
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public TextView getTvNext() {
    // The view here is the one found under title_text.
    return titleText;
  }

  @NonNull
  public ViewPager2 getViewPager() {
    return contentPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the ConstraintLayout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // title_text is checked first, so if both children are absent the message names title_text.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_pager;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new PagerBinding((ConstraintLayout) rootView, titleText, contentPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

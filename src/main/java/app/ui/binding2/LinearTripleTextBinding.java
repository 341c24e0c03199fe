package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root, a content layout and three TextViews: tvTitle, tvValue and tvValue1.
 * All are fixed once set.
 */
public final class LinearTripleTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValue1;

  public LinearTripleTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvTitle, @NonNull TextView tvValue, @NonNull TextView tvValue1) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvValue1 = tvValue1;
  }

  /**
   * Returns the outer LinearLayout. Adding this view to a parent attaches llContent along with it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

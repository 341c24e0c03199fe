package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root with a content layout and a title/value TextView pair. All four are
 * fixed once set.
 */
public final class LinearTextPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public LinearTextPairBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.title = title;
    this.value = value;
  }

  /**
   * Returns the outer LinearLayout root rather than llContent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

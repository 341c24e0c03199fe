package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusConstraintLayout;
import com.syderia.widget.base.UnTouchRecyclerView;

/**
 * Holds a rounded ConstraintLayout, a recycler, and five TextViews: title, text, date, price and
 * note. All are final and non-null, so every view must exist when the binding is built and stays
 * fixed afterwards.
 */
public final class RadiusConstraintListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RadiusConstraintLayout clContainer;

  @NonNull
  public final UnTouchRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvNote;

  public RadiusConstraintListBinding(@NonNull View rootView,
      @NonNull RadiusConstraintLayout clContainer, @NonNull UnTouchRecyclerView recyclerView,
      @NonNull TextView tvTitle, @NonNull TextView tvText, @NonNull TextView tvDate,
      @NonNull TextView tvPrice, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvText = tvText;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvNote = tvNote;
  }

  /**
   * Returns the root view, which is stored separately from clContainer and may be a different
   * view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

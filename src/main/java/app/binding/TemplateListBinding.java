package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syderia.cam.widget.watermark.WatermarkTemplateView;
import com.syderia.common.widget.HeadBar;

/**
 * Holds the template list screen: a head bar, a RecyclerView of templates, a WatermarkTemplateView
 * and several text views. The constructor order differs from the field order.
 */
public final class TemplateListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final HeadBar headBar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView templateList;

  @NonNull
  public final WatermarkTemplateView templateView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Four TextView parameters come one after another: footer, hint, subtitle, then title. Swapping
   * any of them compiles silently.
   */
  public TemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView templateList,
      @NonNull HeadBar headBar, @NonNull TextView footerText, @NonNull TextView hintText,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull WatermarkTemplateView templateView) {
    // The inner contentLayout is a separate view from the root, though both are ConstraintLayout.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.templateList = templateList;
    this.headBar = headBar;
    this.footerText = footerText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.templateView = templateView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Binds the template_list layout: a ConstraintLayout root holding an inner ConstraintLayout, a
 * RecyclerView, a HeadBar, four TextViews and a WatermarkTemplateView. The constructor stores each
 * of the eight children twice, under a field name and under an alias, so both refer to one view.
 * bind looks them up in a fixed order and throws NullPointerException naming the first absent id.
 * getRoot returns the outer root as ConstraintLayout, which is a different view from contentLayout
 * and its alias clRoot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syderia.cam.widget.watermark.WatermarkTemplateView;
import com.syderia.common.widget.HeadBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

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
   * Four parameters are TextView, so their order decides which one also becomes tvPuzzleSetting,
   * tvSave, tvShare or tvWatermark; a swap compiles silently.
   */
  public TemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView templateList,
      @NonNull HeadBar headBar, @NonNull TextView footerText, @NonNull TextView hintText,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull WatermarkTemplateView templateView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.templateList = templateList;
    this.headBar = headBar;
    this.footerText = footerText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.templateView = templateView;
    // The aliases are final and declared below, so each must be set here; clRoot takes
    // contentLayout, not rootView.
    this.clRoot = contentLayout;
    this.recyclerView = templateList;
    this.toolbar = headBar;
    this.tvPuzzleSetting = footerText;
    this.tvSave = hintText;
    this.tvShare = subtitleText;
    this.tvWatermark = titleText;
    this.wmTemplateView = templateView;
  }

  /** contentLayout under its layout id name. */
  @NonNull
  public final ConstraintLayout clRoot;

  /** templateList under its layout id name. */
  @NonNull
  public final RecyclerView recyclerView;

  /** headBar under its layout id name. */
  @NonNull
  public final HeadBar toolbar;

  /** footerText under its layout id name. */
  @NonNull
  public final TextView tvPuzzleSetting;

  /** hintText under its layout id name. */
  @NonNull
  public final TextView tvSave;

  /** subtitleText under its layout id name. */
  @NonNull
  public final TextView tvShare;

  /** titleText under its layout id name. */
  @NonNull
  public final TextView tvWatermark;

  /** templateView under its layout id name. */
  @NonNull
  public final WatermarkTemplateView wmTemplateView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the outer root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // content_layout is a child found under the root, not the root itself.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.template_list;
      RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      id = R.id.head_bar;
      HeadBar headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // title_text is looked up late in the order, after hint_text and subtitle_text.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.template_view;
      WatermarkTemplateView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new TemplateListBinding((ConstraintLayout) rootView, contentLayout, templateList, headBar, footerText, hintText, subtitleText, titleText, templateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_bottom_watermark_setting layout, whose ConstraintLayout root holds twelve
 * required children: two RadiusEditText inputs, two ImageViews, two LinearLayouts, an inner
 * ConstraintLayout, a HeadBar, a TextView and three plain Views. inflate builds the tree and bind
 * resolves the children by id in a fixed order, stopping at the first absent one. Several field
 * names differ from the ids they come from, for example bottomSpacer is divider_2 and statusText
 * is tv_confirm. getEtInput1 and getEtInput2 hand back the two inputs under their id names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.HeadBar;
import com.syderia.common.widget.radiusview.RadiusEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class EditWatermarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RadiusEditText contentInput;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final HeadBar headBar;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final RadiusEditText titleInput;

  /**
   * Parameters come in a different order from the field declarations, and bind passes them in this
   * order. Many share a type (three View, two RadiusEditText, two ImageView, two LinearLayout), so
   * a swapped argument compiles and binds the wrong view.
   */
  public EditWatermarkBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull View bottomSpacer, @NonNull RadiusEditText contentInput,
      @NonNull RadiusEditText titleInput, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull ConstraintLayout footerLayout,
      @NonNull HeadBar headBar, @NonNull TextView statusText, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomSpacer = bottomSpacer;
    this.contentInput = contentInput;
    this.titleInput = titleInput;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footerLayout = footerLayout;
    this.headBar = headBar;
    this.statusText = statusText;
    this.topDivider = topDivider;
  }

  // The names the page uses: et_input_1 and et_input_2.
  @NonNull
  public RadiusEditText getEtInput1() {
    // contentInput is the view found under et_input_1.
    return contentInput;
  }

  @NonNull
  public RadiusEditText getEtInput2() {
    // titleInput is the view found under et_input_2.
    return titleInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout's own root; with attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_bottom_watermark_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditWatermarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Ids are checked in the order divider_1, divider_2, et_input_1, et_input_2, iv_switch,
      // iv_switch_anti_fake, ll_watermark_1 to ll_watermark_3, toolbar, tv_confirm, view_divider;
      // the first absent one decides the message.
      id = R.id.divider_1;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.divider_2;
      // divider_2 lands in the field bottomSpacer.
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.et_input_1;
      RadiusEditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.et_input_2;
      RadiusEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_anti_fake;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.ll_watermark_1;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.ll_watermark_2;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.ll_watermark_3;
      // ll_watermark_3 is taken as a ConstraintLayout while ll_watermark_1 and ll_watermark_2 are
      // LinearLayouts; a view of another type under this id throws ClassCastException at this
      // assignment.
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HeadBar headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // tv_confirm lands in the field statusText.
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new EditWatermarkBinding((ConstraintLayout) rootView, bottomDivider, bottomSpacer, contentInput, titleInput, leftIcon, rightIcon, leftPanel, rightPanel, footerLayout, headBar, statusText, topDivider);
    }
    // Reached only through a break, when id holds the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the about-us activity layout to typed fields under a ConstraintLayout root. Several field
 * names differ from the ids they are read from, so the id, not the field name, decides which view
 * each field holds. bind checks six children in a fixed order and reports the first id it cannot
 * find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.syderia.common.widget.HeadBar;
import com.syderia.setting.widget.SettingFuncItemView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class SettingLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from R.id.container_privacy.
     */
    @NonNull
    public final SettingFuncItemView watermarkItem;

    /**
     * Filled from R.id.container_user_agreement.
     */
    @NonNull
    public final SettingFuncItemView timeItem;

    /**
     * Filled from R.id.iv_app.
     */
    @NonNull
    public final ShapeableImageView avatar;

    /**
     * Filled from R.id.toolbar.
     */
    @NonNull
    public final HeadBar headBar;

    /**
     * Filled from R.id.tv_case_number, and titleText below is filled from R.id.tv_version.
     */
    @NonNull
    public final AppCompatTextView saveButton;

    @NonNull
    public final TextView titleText;
    public SettingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull SettingFuncItemView watermarkItem,
                                @NonNull SettingFuncItemView timeItem, @NonNull ShapeableImageView avatar,
                                @NonNull HeadBar headBar, @NonNull AppCompatTextView saveButton,
                                @NonNull TextView titleText) {
        this.rootView = rootView;
        this.watermarkItem = watermarkItem;
        this.timeItem = timeItem;
        this.avatar = avatar;
        this.headBar = headBar;
        this.saveButton = saveButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params here. Attaching is left to the flag, so bind
    // always sees the new root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If toolbar is absent, the first three lookups succeed, id stays at R.id.toolbar and the
    // thrown message names that resource.
    missingId: {
      id = R.id.container_privacy;
      SettingFuncItemView watermarkItem = ViewBindings.findChildViewById(rootView, id);
      if (watermarkItem == null) {
        break missingId;
      }

      id = R.id.container_user_agreement;
      SettingFuncItemView timeItem = ViewBindings.findChildViewById(rootView, id);
      if (timeItem == null) {
        break missingId;
      }

      id = R.id.iv_app;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HeadBar headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.tv_case_number;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of a different type throws ClassCastException.
      return new SettingLayoutBinding((ConstraintLayout) rootView, watermarkItem, timeItem, avatar, headBar, saveButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the thirteen views of the settings dialog layout, which has a LinearLayout
 * root. inflate builds the tree from dialog_setting and passes it to bind. bind looks up each view
 * by id in a fixed order and throws on the first one that is absent, naming its resource; only a
 * complete set yields a binding. The five item views are SettingFuncItemView, so the layout must
 * declare that class for those ids.
 */
package com.syderia.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import com.syderia.setting.widget.SettingFuncItemView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/** View binding of layout/dialog_setting.xml, written as the generator would. */
public final class DialogSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.iv_close, the same id name the tip dialog binding uses.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView vipBadge;

  /**
   * flBannerNoVip and flBannerVip are separate FrameLayouts, and both are required to exist.
   */
  @NonNull
  public final FrameLayout flBannerNoVip;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final FrameLayout flBannerVip;

  /**
   * The Space is bound like the other views, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  /**
   * The findChildViewById result is assigned to this type without a check, so a different view
   * class at this id fails with ClassCastException in bind.
   */
  @NonNull
  public final SettingFuncItemView itemSetting;

  @NonNull
  public final SettingFuncItemView itemContractService;

  @NonNull
  public final SettingFuncItemView itemUserFeedback;

  @NonNull
  public final SettingFuncItemView itemAboutUs;

  @NonNull
  public final SettingFuncItemView itemLogoff;

  /**
   * The constructor is private, so bindings come only from bind, which has checked every view.
   */
  private DialogSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView avatar, @NonNull TextView name, @NonNull ImageView vipBadge, @NonNull FrameLayout flBannerNoVip, @NonNull TextView tvOpenVip, @NonNull FrameLayout flBannerVip, @NonNull Space space, @NonNull SettingFuncItemView itemSetting, @NonNull SettingFuncItemView itemContractService, @NonNull SettingFuncItemView itemUserFeedback, @NonNull SettingFuncItemView itemAboutUs, @NonNull SettingFuncItemView itemLogoff) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.avatar = avatar;
    this.name = name;
    this.vipBadge = vipBadge;
    this.flBannerNoVip = flBannerNoVip;
    this.tvOpenVip = tvOpenVip;
    this.flBannerVip = flBannerVip;
    this.space = space;
    this.itemSetting = itemSetting;
    this.itemContractService = itemContractService;
    this.itemUserFeedback = itemUserFeedback;
    this.itemAboutUs = itemAboutUs;
    this.itemLogoff = itemLogoff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the root takes the parent's layout params without being added. It
    // is added only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id holding its id; reaching the code after the
    // block means a lookup failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      // Lookups run in field order, so when avatar and name are both absent the message names
      // avatar.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.vip_badge;
      ImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }
      id = R.id.fl_banner_no_vip;
      FrameLayout flBannerNoVip = ViewBindings.findChildViewById(rootView, id);
      if (flBannerNoVip == null) {
        break missingId;
      }
      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }
      id = R.id.fl_banner_vip;
      FrameLayout flBannerVip = ViewBindings.findChildViewById(rootView, id);
      if (flBannerVip == null) {
        break missingId;
      }
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }
      // The five setting rows are checked last, so a missing row is reported only if all the views
      // above it were found.
      id = R.id.item_setting;
      SettingFuncItemView itemSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemSetting == null) {
        break missingId;
      }
      id = R.id.item_contract_service;
      SettingFuncItemView itemContractService = ViewBindings.findChildViewById(rootView, id);
      if (itemContractService == null) {
        break missingId;
      }
      id = R.id.item_user_feedback;
      SettingFuncItemView itemUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemUserFeedback == null) {
        break missingId;
      }
      id = R.id.item_about_us;
      SettingFuncItemView itemAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUs == null) {
        break missingId;
      }
      id = R.id.item_logoff;
      SettingFuncItemView itemLogoff = ViewBindings.findChildViewById(rootView, id);
      if (itemLogoff == null) {
        break missingId;
      }
      // The cast fails if the root passed to bind is not a LinearLayout.
      return new DialogSettingBinding((LinearLayout) rootView, ivClose, avatar, name, vipBadge, flBannerNoVip, tvOpenVip, flBannerVip, space, itemSetting, itemContractService, itemUserFeedback, itemAboutUs, itemLogoff);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main panel layout. A RadiusConstraintLayout root holds an avatar image, a container,
 * an info panel, five SettingFuncItemView rows, two icons, two texts and a spacer. inflate creates
 * the layout and can add it to a parent, and bind then finds each child by id in a fixed order,
 * failing on the first missing id. The binding only keeps references to these views and sets no
 * listeners.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.syderia.common.widget.radiusview.RadiusConstraintLayout;
import com.syderia.setting.widget.SettingFuncItemView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

public final class MainPanelBinding implements ViewBinding {
    @NonNull
    public final RadiusConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout infoPanel;

    /**
     * Each of the five SettingFuncItemView fields is required. bind throws if location_item,
     * weather_item, style_item, font_item or about_item is absent.
     */
    @NonNull
    public final SettingFuncItemView locationItem;

    @NonNull
    public final SettingFuncItemView weatherItem;

    @NonNull
    public final SettingFuncItemView styleItem;

    @NonNull
    public final SettingFuncItemView fontItem;

    @NonNull
    public final SettingFuncItemView aboutItem;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView nameText;

    /**
     * A Space draws nothing but is still required: a layout without R.id.spacer fails in bind.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final ImageView shareIcon;
    /**
     * Stores the given views as they are, without checking them. Going through bind is what ties
     * every view to the same inflated root.
     */
    public MainPanelBinding(@NonNull RadiusConstraintLayout rootView, @NonNull ShapeableImageView avatar,
                            @NonNull FrameLayout container, @NonNull ConstraintLayout infoPanel,
                            @NonNull SettingFuncItemView locationItem, @NonNull SettingFuncItemView weatherItem,
                            @NonNull SettingFuncItemView styleItem, @NonNull SettingFuncItemView fontItem,
                            @NonNull SettingFuncItemView aboutItem, @NonNull ImageView arrowIcon,
                            @NonNull TextView nameText, @NonNull Space spacer, @NonNull TextView versionText,
                            @NonNull ImageView shareIcon) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.container = container;
        this.infoPanel = infoPanel;
        this.locationItem = locationItem;
        this.weatherItem = weatherItem;
        this.styleItem = styleItem;
        this.fontItem = fontItem;
        this.aboutItem = aboutItem;
        this.arrowIcon = arrowIcon;
        this.nameText = nameText;
        this.spacer = spacer;
        this.versionText = versionText;
        this.shareIcon = shareIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static MainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. Attaching happens below, and in both cases bind runs on the new root.
    View root = inflater.inflate(R.layout.main_panel, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Thirteen lookups run in field order. For example, if weather_item is missing, avatar through
    // location_item are found first, id is left at R.id.weather_item when the block breaks, and
    // the message carries that resource's full name. style_item and every lookup after it are
    // never run.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.info_panel;
      ConstraintLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.location_item;
      SettingFuncItemView locationItem = ViewBindings.findChildViewById(rootView, id);
      if (locationItem == null) {
        break missingId;
      }

      id = R.id.weather_item;
      SettingFuncItemView weatherItem = ViewBindings.findChildViewById(rootView, id);
      if (weatherItem == null) {
        break missingId;
      }

      id = R.id.style_item;
      SettingFuncItemView styleItem = ViewBindings.findChildViewById(rootView, id);
      if (styleItem == null) {
        break missingId;
      }

      id = R.id.font_item;
      SettingFuncItemView fontItem = ViewBindings.findChildViewById(rootView, id);
      if (fontItem == null) {
        break missingId;
      }

      id = R.id.about_item;
      SettingFuncItemView aboutItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The root is cast to RadiusConstraintLayout. A main_panel root of another type fails here
      // with ClassCastException, even after all thirteen children were found.
      return new MainPanelBinding((RadiusConstraintLayout) rootView, avatar, container, infoPanel, locationItem, weatherItem, styleItem, fontItem, aboutItem, arrowIcon, nameText, spacer, versionText, shareIcon);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

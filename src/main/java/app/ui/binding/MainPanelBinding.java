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

/**
 * View binding for the main panel. The root is a RadiusConstraintLayout, and it holds five
 * SettingFuncItemView rows plus the avatar, name, version and share views.
 */
public final class MainPanelBinding implements ViewBinding {
    @NonNull
    public final RadiusConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout infoPanel;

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

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final ImageView shareIcon;
    /**
     * Parameter order must match the field order used by whoever builds this. Swapping two views
     * of the same type, such as the five SettingFuncItemView rows, still compiles but binds the
     * wrong view.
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

    /**
     * Exposes the rounded root layout passed to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

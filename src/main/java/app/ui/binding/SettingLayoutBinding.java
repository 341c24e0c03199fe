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

/**
 * View binding for the settings screen. Every field is assigned once in the constructor and is
 * non-null.
 */
public final class SettingLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SettingFuncItemView watermarkItem;

    @NonNull
    public final SettingFuncItemView timeItem;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final HeadBar headBar;

    @NonNull
    public final AppCompatTextView saveButton;

    @NonNull
    public final TextView titleText;
    /**
     * Only stores the views it is given; it does no lookup or null checks.
     */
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

    /**
     * Returns the ConstraintLayout passed in as rootView, so callers attach or inflate this view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

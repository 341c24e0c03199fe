package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The root is typed as a plain View rather than a layout, so no layout-specific calls can be made
 * on it through this field.
 */
public final class ToolPanelBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final LinearLayout thirdPanel;

    @NonNull
    public final LinearLayout fourthPanel;

    @NonNull
    public final LinearLayout fifthPanel;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    /**
     * Icons and labels are numbered first to fourth or fifth, and there are five panels and five
     * labels but only four icons, so one panel has no icon field. The ordinal names are the only
     * link between a panel, its icon and its label; keep argument order matched to them.
     */
    public ToolPanelBinding(@NonNull View rootView,
            @NonNull ImageView iconImage, @NonNull ShapeableImageView avatarImage,
            @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
            @NonNull ImageView fourthIcon, @NonNull LinearLayout firstPanel,
            @NonNull LinearLayout secondPanel, @NonNull LinearLayout thirdPanel,
            @NonNull LinearLayout fourthPanel, @NonNull LinearLayout fifthPanel,
            @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
            @NonNull TextView fourthLabel, @NonNull TextView fifthLabel) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }

    /**
     * Returns the plain View root that encloses every panel.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a panel with an icon and an opacity seek bar, nested inside the root
 * ConstraintLayout.
 */
public final class PanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentPanel;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatSeekBar opacitySeekBar;
    /**
     * Stores the given views; the seek bar's range and listener are not set here.
     */
    public PanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentPanel,
                        @NonNull AppCompatImageView iconView, @NonNull AppCompatSeekBar opacitySeekBar) {
        this.rootView = rootView;
        this.contentPanel = contentPanel;
        this.iconView = iconView;
        this.opacitySeekBar = opacitySeekBar;
    }

    /**
     * Returns the outer layout, not contentPanel.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

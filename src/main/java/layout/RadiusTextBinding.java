package layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;

public final class RadiusTextBinding implements ViewBinding{
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final RadiusTextView actionButton;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;

    /**
     * Arguments map in order: primaryTitle to labelOne, secondaryTitle to labelTwo, summaryText to
     * labelThree. The root comes fourth.
     */
    public RadiusTextBinding(@NonNull TextView primaryTitle, @NonNull TextView secondaryTitle, @NonNull TextView summaryText, @NonNull ConstraintLayout rootView, @NonNull RadiusTextView actionButton) {
        this.rootView = rootView;
        this.labelOne = primaryTitle;
        this.actionButton = actionButton;
        this.labelTwo = secondaryTitle;
        this.labelThree = summaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}

package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;

/**
 * Three rounded text views followed by two plain labels under the root.
 */
public final class ButtonGroupBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final RadiusTextView firstRadiusTextView;
    @NonNull
    public final RadiusTextView secondRadiusTextView;
    @NonNull
    public final RadiusTextView thirdRadiusTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * Rounded and plain text views are distinct types, but within each group only position
     * distinguishes the fields.
     */
    public ButtonGroupBinding(@NonNull View root, @NonNull RadiusTextView firstRadiusTextView, @NonNull RadiusTextView secondRadiusTextView,
                              @NonNull RadiusTextView thirdRadiusTextView, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.root = root;
        this.firstRadiusTextView = firstRadiusTextView;
        this.secondRadiusTextView = secondRadiusTextView;
        this.thirdRadiusTextView = thirdRadiusTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

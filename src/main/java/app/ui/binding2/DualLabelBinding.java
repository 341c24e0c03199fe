package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;

/**
 * Holds a plain view, a rounded text view and three labels under the root.
 */
public final class DualLabelBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View view;
    @NonNull
    public final RadiusTextView radiusTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * Three TextView parameters follow a View and a RadiusTextView. Their position alone decides
     * the first, second and third fields.
     */
    public DualLabelBinding(@NonNull View root, @NonNull View view, @NonNull RadiusTextView radiusTextView, @NonNull TextView firstTextView,
                            @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.root = root;
        this.view = view;
        this.radiusTextView = radiusTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

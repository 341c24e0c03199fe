package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusTextView;

/**
 * A LinearLayout with two labels and a rounded text view under a generic root view.
 */
public final class LinearInfoBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final RadiusTextView radiusTextView;

    public LinearInfoBinding(@NonNull View root, @NonNull LinearLayout linearLayout, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
                             @NonNull RadiusTextView radiusTextView) {
        this.root = root;
        this.linearLayout = linearLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.radiusTextView = radiusTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

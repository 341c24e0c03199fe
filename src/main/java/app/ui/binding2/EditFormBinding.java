package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.radiusview.RadiusConstraintLayout;
import com.syderia.common.widget.radiusview.RadiusEditText;

/**
 * Holds two rounded edit texts, an image and a label inside a layout that sits under the root.
 */
public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final RadiusConstraintLayout root;
    @NonNull
    public final RadiusConstraintLayout layout;
    @NonNull
    public final RadiusEditText firstEditText;
    @NonNull
    public final RadiusEditText secondEditText;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView textView;

    /**
     * firstEditText and secondEditText share a type, so only argument position decides which field
     * each becomes. Keep call sites in the declared order.
     */
    public EditFormBinding(@NonNull RadiusConstraintLayout root, @NonNull RadiusConstraintLayout layout, @NonNull RadiusEditText firstEditText, @NonNull RadiusEditText secondEditText,
                           @NonNull AppCompatImageView imageView, @NonNull TextView textView) {
        this.root = root;
        this.layout = layout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.syderia.setting.widget.VerticalScrollEditText;

/**
 * View binding for the editor screen. It holds two scrolling edit fields, a hint line and a
 * confirm button.
 */
public final class EditorLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final VerticalScrollEditText inputText;

    @NonNull
    public final VerticalScrollEditText notesText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final AppCompatTextView confirmButton;
    /**
     * Only stores references; callers must pass views that are already inflated.
     */
    public EditorLayoutBinding(@NonNull LinearLayout rootView, @NonNull VerticalScrollEditText inputText,
                               @NonNull VerticalScrollEditText notesText, @NonNull TextView hintText,
                               @NonNull AppCompatTextView confirmButton) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.notesText = notesText;
        this.hintText = hintText;
        this.confirmButton = confirmButton;
    }

    /**
     * The root is the LinearLayout given to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

/*
 * Forwards a head bar's right-button click, with the clicked view, to the listener the head bar
 * resolves from its rightClickListener field.
 */
package app.ui;

import android.view.View;

import com.syderia.common.widget.HeadBar;

public final class RightButtonClickListener implements View.OnClickListener {
    public final HeadBar headBar;

    public RightButtonClickListener(HeadBar headBar) {
        this.headBar = headBar;
    }

    @Override
    public final void onClick(View view) {
        final View.OnClickListener clickListener = headBar.clickListenerOf(headBar.rightClickListener);
        // If no listener resolves, the click is ignored, since unlike the back button there is no
        // fallback action.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}

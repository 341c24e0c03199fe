/*
 * Handles a head bar's back button by passing the click to a listener the head bar resolves from
 * its backClickListener field. Only when no listener resolves does it finish the hosting activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.syderia.common.widget.HeadBar;

public final class BackClickListener implements View.OnClickListener {
    public final HeadBar headBar;
    public final Context context;

    public BackClickListener(HeadBar headBar, Context context) {
        this.headBar = headBar;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        final View.OnClickListener listener = headBar.clickListenerOf(headBar.backClickListener);
        if (listener != null) {
            listener.onClick(view);
            // Returning here keeps a custom listener from also closing the screen.
            return;
        }
        // Without a custom listener, the back button closes the hosting activity
        final Context context = this.context;
        // With a context that is not an Activity, such as an application context, the click does
        // nothing.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}

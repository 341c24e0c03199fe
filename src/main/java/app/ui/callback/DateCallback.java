/*
 * Receives the chosen Date together with the view whose click confirmed it.
 */
package app.ui.callback;

import android.view.View;

import java.util.Date;

public interface DateCallback {
    void onDateSelected(Date date, View view);
}

/*
 * Dismisses the given dialog on click, dropping repeat clicks within 300 ms; the last accepted
 * time is stored on the view itself.
 */
package app.dialog2

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.syderia.common.ext.singleClickTime

class ThrottledDismissListener(val view: View, val dialog: TipDialog) :
    View.OnClickListener {
    override fun onClick(clickedView: View?) {
        val now = System.currentTimeMillis()
        // Ignore repeated clicks within 300 ms, except on checkable views
        if (now - view.singleClickTime > 300 || view is Checkable) {
            // Stamped before dismissing, so the next click compares against this accepted click.
            view.singleClickTime = now
            view as ImageView
            dialog.dismiss()
        }
    }

}

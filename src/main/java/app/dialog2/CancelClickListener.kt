/*
 * Click listener that dismisses the confirm dialog and ignores repeat clicks.
 */
package app.dialog2

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class CancelClickListener(private val view: View, private val dialog : ConfirmDialogFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            // A click 200 ms after the last accepted click on the view is dropped, while Checkable
            // views always pass.
            if (now - view.getSingleClickTime() > 300 || view is Checkable) {
                view.setSingleClickTime(now)
                dialog.dismiss()
            }
        }
}

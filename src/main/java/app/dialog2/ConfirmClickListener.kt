/*
 * Click listener that runs the confirm dialog's callback and then dismisses it, with the same 300
 * ms repeat-click throttle as the cancel listener.
 */
package app.dialog2

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class ConfirmClickListener(private val view: View, private val dialog : ConfirmDialogFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - view.getSingleClickTime() > 300 || view is Checkable) {
                view.setSingleClickTime(now)
                // With no onConfirm set, the click only dismisses.
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
        }
}

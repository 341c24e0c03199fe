/*
 * Click listener that dismisses a TipDialog, ignoring a click if the view's last accepted click
 * was 300 ms or less ago, unless the view is Checkable.
 */
package app.dialog2

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class DismissClickListener(private val view: View, private val dialog : TipDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - view.getSingleClickTime() > 300 || view is Checkable) {
                view.setSingleClickTime(now)
                dialog.dismiss()
            }
        }
}

/*
 * Closes a LogoPositionChangeDialog on click; that dialog wires it to its close icon, and taps
 * within 300 ms of an accepted one are ignored unless the view is Checkable.
 */
package com.syderia.ui.logo

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class DismissDialogClickListener(private val view: View, private val dialog: LogoPositionChangeDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        var lastClickTime = System.currentTimeMillis()
        if (lastClickTime - view.getSingleClickTime() > 300 || view is Checkable) {
            view.setSingleClickTime(lastClickTime)
            (view as AppCompatImageView).let {
                dialog.dismiss()
            }
        }
    }
}

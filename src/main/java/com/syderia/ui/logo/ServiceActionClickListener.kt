/*
 * On click of the held view, gets a DialogHost from ServiceFactory and asks it to show a dialog
 * fragment for the edit dialog, keyed by UnitCallback3.instance, with a PickImageAction built from
 * that dialog. The same 300 ms repeat-click guard applies, and Checkable views bypass it.
 */
package com.syderia.ui.logo

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import dialog.DialogHost
import dialog.UnitCallback3
import service.ServiceFactory

class ServiceActionClickListener(
    val view: View,
    val dialog: WatermarkLogoEditDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val currentClickTime = view.getSingleClickTime()
        if (currentTimeMillis - currentClickTime > 300 || (view is Checkable)) {
            view.setSingleClickTime(currentTimeMillis)
            val asImageView = view as AppCompatTextView
            // The host is looked up again on each accepted click rather than kept in a field.
            val service: DialogHost = ServiceFactory(DialogHost::class.java).get()
            service.showDialogFragment(
                dialog,
                key = UnitCallback3.instance,
                action = PickImageAction(dialog)
            )
        }
    }
}

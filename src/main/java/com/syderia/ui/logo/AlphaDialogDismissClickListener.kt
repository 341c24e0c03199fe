/*
 * Dismisses a WatermarkLogoAlphaChangeDialog when the held view is clicked, with a 300 ms guard
 * against repeated clicks.
 */
package com.syderia.ui.logo

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class AlphaDialogDismissClickListener(
    val view: View,
    val dialog: WatermarkLogoAlphaChangeDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val currentClickTime = view.getSingleClickTime()
        // Checkable views skip the guard; otherwise, if the last accepted click was at 1000 ms, a
        // click at 1250 ms is dropped.
        if (currentTimeMillis - currentClickTime > 300 || (view is Checkable)) {
            view.setSingleClickTime(currentTimeMillis)
            val asImageView = view as AppCompatImageView
            dialog.dismiss()
        }
    }
}

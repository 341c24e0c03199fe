/*
 * Dismisses a WatermarkLogoEditDialog when the held view is clicked, with the same per-view 300 ms
 * repeat-click guard as the alpha dialog listener.
 */
package com.syderia.ui.logo

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class DialogDismissClickListener(
    val view: View,
    val dialog: WatermarkLogoEditDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val currentClickTime = view.getSingleClickTime()
        // The timestamp is refreshed only on accepted clicks, so each rapid tap is measured from
        // the last click that went through.
        if (currentTimeMillis - currentClickTime > 300 || (view is Checkable)) {
            view.setSingleClickTime(currentTimeMillis)
            val asImageView = view as AppCompatImageView
            dialog.dismiss()
        }
    }
}

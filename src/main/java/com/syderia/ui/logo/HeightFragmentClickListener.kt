/*
 * Opens a LogoPositionChangeDialog as a child of the edit dialog when the held view is clicked,
 * and passes the edit dialog's root layout height under "height". Clicks within 300 ms of the last
 * accepted one are dropped unless the view is Checkable.
 */
package com.syderia.ui.logo

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class HeightFragmentClickListener(
    val view: View,
    val dialog: WatermarkLogoEditDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val currentClickTime = view.getSingleClickTime()
        if (currentTimeMillis - currentClickTime > 300 || (view is Checkable)) {
            view.setSingleClickTime(currentTimeMillis)
            val asImageView = view as AppCompatTextView
            // The height is read at click time, so it reflects the current laid-out size.
            val height = dialog.binding.rootLayout.height
            LogoPositionChangeDialog().also {
                it.arguments = Bundle().also {
                    it.putInt("height", height)
                }
            }.showDialog(dialog.childFragmentManager)
        }
    }
}

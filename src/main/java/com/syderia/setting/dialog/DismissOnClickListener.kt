/*
 * Dismisses the settings dialog when its close view is clicked, ignoring a second click that
 * arrives within 300 ms of the last recorded one.
 */
package com.syderia.setting.dialog

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class DismissOnClickListener(private val view: View, private val dialog: SettingDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Example: a click 200 ms after the stored time is dropped, one at 350 ms dismisses;
        // Checkable views skip this throttle.
        if (currentTime - getSingleClickTime(view) > 300 || view is Checkable) {
            view.setSingleClickTime(currentTime)
            (view as ImageView).let {
                dialog.dismiss()
            }
        }
    }
}

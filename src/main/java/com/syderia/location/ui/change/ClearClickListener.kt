/*
 * Clears the search input through AddressChangeActivity.clearInput when this view is tapped. The
 * same 300 ms repeat-tap guard as the other click listeners in this package applies.
 */
package com.syderia.location.ui.change

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.common.widget.radiusview.RadiusLinearLayout

/**
 * 清除输入
 */
class ClearClickListener(
    val view: View,
    val activity: AddressChangeActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Checkable views skip the time check, so every tap on them is accepted.
        if (currentTime - view.getSingleClickTime() > 300L || view is Checkable) {
            view.setSingleClickTime(currentTime)
            (view as RadiusLinearLayout).apply {
                // 清除
                activity.clearInput()
            }
        }
    }

}

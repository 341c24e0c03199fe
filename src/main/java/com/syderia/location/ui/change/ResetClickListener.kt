/*
 * Resets the search input through AddressChangeActivity.clearInput on tap, with the same 300 ms
 * repeat-tap guard. Its behaviour matches ClearClickListener; only the view it is attached to
 * differs.
 */
package com.syderia.location.ui.change

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.common.widget.radiusview.RadiusLinearLayout

/**
 * 重置输入
 */
class ResetClickListener(
    val view: View,
    val activity: AddressChangeActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // For example, if the last accepted tap was at 5000 ms, a tap at 5250 ms is rejected and
        // one at 5301 ms is accepted.
        if (currentTime - view.getSingleClickTime() > 300L || view is Checkable) {
            view.setSingleClickTime(currentTime)
            (view as RadiusLinearLayout).apply {
                // 重置
                activity.clearInput()
            }
        }
    }

}

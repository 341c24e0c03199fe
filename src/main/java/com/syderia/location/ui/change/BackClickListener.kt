/*
 * Closes AddressChangeActivity when the back view is tapped. Repeat taps within 300 ms of the last
 * accepted tap are ignored, unless the view is Checkable.
 */
package com.syderia.location.ui.change

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

/**
 * 返回点击
 */
class BackClickListener(
    val view: View,
    val activity: AddressChangeActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The last accepted time is stored on the view itself. For example, with taps at 1000 and
        // 1200 ms, only the first is accepted.
        if (currentTime - view.getSingleClickTime() > 300L || view is Checkable) {
            view.setSingleClickTime(currentTime)
            (view as ImageView).apply {
                // 返回键
                activity.finish()
            }
        }
    }

}

/*
 * Locks the crop frame to a 3:4 portrait ratio, 0.75 as width over height, on click; repeat taps
 * within 300 ms on a non-checkable view are dropped.
 */
package com.syderia.common.ui.crop

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class RatioThreeFourClickListener(val view: View, val activity: ImageCropActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        // 300ms 内的重复点击忽略，可勾选控件不受限制
        if (time - view.getSingleClickTime() > 300 || view is Checkable) {
            view.setSingleClickTime(time)
            ImageCropActivity.applyAspectRatio(activity, 0.75f)
        }
    }
}

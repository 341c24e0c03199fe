/*
 * Locks the crop frame to a 4:3 width-to-height ratio on click, dropping repeat taps that come
 * within 300 ms on a non-checkable view.
 */
package com.syderia.common.ui.crop

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class FourThreeClickListener(val view: View, val activity: ImageCropActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        // 300ms 内的重复点击忽略，可勾选控件不受限制
        if (time - view.getSingleClickTime() > 300 || view is Checkable) {
            view.setSingleClickTime(time)
            ImageCropActivity.applyAspectRatio(activity, 1.3333334f)
        }
    }
}

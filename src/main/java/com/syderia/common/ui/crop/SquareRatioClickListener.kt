/*
 * Locks the crop frame to a square 1:1 ratio on click, debounced by 300 ms for non-checkable
 * views.
 */
package com.syderia.common.ui.crop

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class SquareRatioClickListener(val view: View, val activity: ImageCropActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        // 300ms 内的重复点击忽略，可勾选控件不受限制
        if (time - view.getSingleClickTime() > 300 || view is Checkable) {
            // The time is stored on the constructor's view rather than on the clicked v.
            view.setSingleClickTime(time)
            ImageCropActivity.applyAspectRatio(activity, 1.0f)
        }
    }
}

/*
 * Sets the crop frame to the screen's width-to-height ratio on click, with repeat taps debounced.
 */
package com.syderia.common.ui.crop

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getScreenHeight
import com.syderia.common.ext.getScreenWidth
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class ComputedRatioClickListener(val view: View, val activity: ImageCropActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        // 300ms 内的重复点击忽略，可勾选控件不受限制
        if (time - view.getSingleClickTime() > 300 || view is Checkable) {
            view.setSingleClickTime(time)
            val sw = getScreenWidth(activity)
            val sh = getScreenHeight(activity)
            // Converting to Float first keeps the fraction: a 1080 x 2400 screen gives 0.45,
            // whereas Int division would give 0.
            ImageCropActivity.applyAspectRatio(activity, sw.toFloat() / sh)
        }
    }
}

/*
 * On click, locks the crop frame to the loaded image's own width-to-height ratio, debounced like
 * the other ratio buttons.
 */
package com.syderia.common.ui.crop

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class OriginalRatioClickListener(val view: View, val activity: ImageCropActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        // 300ms 内的重复点击忽略，可勾选控件不受限制
        if (time - view.getSingleClickTime() > 300 || view is Checkable) {
            view.setSingleClickTime(time)
            val w = activity.imageWidth
            val h = activity.imageHeight
            // Float division keeps a 4000 x 3000 image at 1.3333 instead of Int 1.
            ImageCropActivity.applyAspectRatio(activity, w.toFloat() / h)
        }
    }
}

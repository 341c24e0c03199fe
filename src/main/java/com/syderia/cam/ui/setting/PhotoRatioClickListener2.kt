/*
 * Sets the activity view model's ratioType to 2 on a click that passes the 300 ms debounce.
 */
package com.syderia.cam.ui.setting

import android.view.View
import android.widget.Checkable
import com.syderia.cam.widget.RadioSettingItemView
import com.syderia.common.ext.singleClickTime

class PhotoRatioClickListener2(val view: View, val activity: PhotoRatioSettingActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        // Repeated clicks within 300 ms are ignored unless the view is checkable
        if (time - view.singleClickTime > 300L || view is Checkable) {
            // Example: a non-Checkable view is clicked at 1000 ms and again at 1200 ms. The gap is
            // 200, not over 300, so the second click is ignored and the stamp stays 1000.
            view.singleClickTime = time
            view as RadioSettingItemView
            val ratioType = 2
            activity.viewModel.ratioType = ratioType
        }
    }
}

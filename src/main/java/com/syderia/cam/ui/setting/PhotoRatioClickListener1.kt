/*
 * Writes ratio type 1 into the activity's view model when the bound view is clicked. A per-view
 * singleClickTime stamp debounces repeated clicks.
 */
package com.syderia.cam.ui.setting

import android.view.View
import android.widget.Checkable
import com.syderia.cam.widget.RadioSettingItemView
import com.syderia.common.ext.singleClickTime

class PhotoRatioClickListener1(val view: View, val activity: PhotoRatioSettingActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Both the timing check and the cast use the constructor's view, not the v passed to
        // onClick.
        val time = System.currentTimeMillis()
        // Repeated clicks within 300 ms are ignored unless the view is checkable
        if (time - view.singleClickTime > 300L || view is Checkable) {
            view.singleClickTime = time
            view as RadioSettingItemView
            val ratioType = 1
            activity.viewModel.ratioType = ratioType
        }
    }
}

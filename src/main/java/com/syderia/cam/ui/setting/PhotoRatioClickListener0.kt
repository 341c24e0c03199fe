/*
 * Writes ratio type 0 into the activity's view model when the bound view is clicked. The sibling
 * listeners differ only in the value they write.
 */
package com.syderia.cam.ui.setting

import android.view.View
import android.widget.Checkable
import com.syderia.cam.widget.RadioSettingItemView
import com.syderia.common.ext.singleClickTime

class PhotoRatioClickListener0(val view: View, val activity: PhotoRatioSettingActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        // Repeated clicks within 300 ms are ignored unless the view is checkable
        if (time - view.singleClickTime > 300L || view is Checkable) {
            view.singleClickTime = time
            // The cast throws ClassCastException when the view is not a RadioSettingItemView. In
            // that case singleClickTime is already stamped but the view model is left unchanged.
            view as RadioSettingItemView
            val ratioType = 0
            activity.viewModel.ratioType = ratioType
        }
    }
}

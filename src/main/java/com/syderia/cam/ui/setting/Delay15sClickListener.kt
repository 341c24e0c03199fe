/*
 * Selects the 15-second delay by calling updateDelayType(3) on the delay setting activity's view
 * model when the bound radio item is tapped, unless it repeats within 300 ms on a non-Checkable
 * item.
 */
package com.syderia.cam.ui.setting

import android.view.View
import android.widget.Checkable
import com.syderia.cam.widget.RadioSettingItemView
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class Delay15sClickListener(
    private val target: View,
    private val activity: DelayTakePhotoSettingActivity
): View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - target.getSingleClickTime() > 300 || target is Checkable){
            target.setSingleClickTime(currentTime)
            val activity = activity
            target as RadioSettingItemView
            val defaultDelayType = DelayTakePhotoSettingActivity.defaultDelayType
            // Code 3 is the value DelayTypeSelectionObserver compares against to highlight
            // itemDelay15s.
            activity.viewModel.updateDelayType(3)
        }
    }
}

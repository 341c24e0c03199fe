/*
 * Asks the BottomWatermarkSettingActivity view model to switch to type 1 when the view is clicked,
 * dropping clicks within 300 ms of the last accepted one unless the view is Checkable.
 */
package com.syderia.cam.ui.setting

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.syderia.common.ext.singleClickTime

class SelectType1ClickListener(private val view: View, private val activity: BottomWatermarkSettingActivity) : View.OnClickListener {
    override fun onClick(v : View?) {
                        val currentTime = System.currentTimeMillis()
                if (currentTime - view.singleClickTime > 300L || view is Checkable) {
                    view.singleClickTime = currentTime
                    view as LinearLayout
                    activity.viewModel.updateType(1)
                }
    }
}

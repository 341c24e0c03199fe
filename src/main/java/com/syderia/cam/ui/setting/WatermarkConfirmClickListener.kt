/*
 * Commits the bottom watermark page's two inputs when its confirm TextView gets a tap that clears
 * the 300 ms repeat filter.
 */
package com.syderia.cam.ui.setting

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.google.gson.internal.dkdwsyf_2
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import app.watermark.settings.WatermarkSettings

class WatermarkConfirmClickListener(
    private val target: View,
    private val activity: BottomWatermarkSettingActivity
): View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - target.getSingleClickTime() > 300 || target is Checkable){
            target.setSingleClickTime(currentTime)
            val activity = activity
            target as TextView
            val defaultFlag = BottomWatermarkSettingActivity.DEFAULT_FLAG
            // Store both inputs in the bottom watermark settings, then close the page
            val viewModel = activity.viewModel
            val content1 = dkdwsyf_2.dkdwsyd(activity.mBinding.etInput1)
            val content2 = dkdwsyf_2.dkdwsyd(activity.mBinding.etInput2)
            // copy keeps every other field of the current uiState value and replaces only content1
            // and content2, so the object held by the view model is left as it was.
            val value = viewModel.uiState.value
            WatermarkSettings.bottomWmModel = value.copy(content1 = content1, content2 = content2)
            // finish runs after the assignment, so the page closes only once the new model is
            // stored.
            activity.finish()
        }
    }
}

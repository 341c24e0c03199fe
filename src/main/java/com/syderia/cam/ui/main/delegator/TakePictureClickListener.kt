/*
 * On click, starts the countdown capture in the fragment's lifecycle scope and logs a
 * camera_take_click event with the watermark type key.
 */
package com.syderia.cam.ui.main.delegator

import analytics.EventTracker
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import model.typeKey
import app.watermark.settings.WatermarkSettings

class TakePictureClickListener(private val delegator: CameraDelegator) : View.OnClickListener {
    override fun onClick(v: View) {
        // launch returns at once, so the event is logged before the countdown or capture finishes.
        delegator.fragment.lifecycleScope.launch {
            takePictureWithCountdown(delegator)
        }
        // 拍照点击上报埋点
        EventTracker.logEvent(eventName = "camera_take_click", params = mapOf("wm_id" to WatermarkSettings.instance.getCurWatermarkType2().typeKey))
    }
}

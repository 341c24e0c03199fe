/*
 * Routes preview touches so that pinch zoom takes priority: every event goes to the scale detector
 * first.
 */
package com.syderia.cam.ui.main.delegator

import android.view.MotionEvent
import android.view.View

/**
 * 相机预览区域触摸监听
 */
class CameraTouchListener(private val delegator: CameraDelegator) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val isScaleTriggered = delegator.scaleDetector.value.onTouchEvent(event)
        // Checked after the scale detector has seen this event, so a pinch that begins here
        // already keeps the gesture detector out.
        return if (!delegator.scaleDetector.value.isInProgress) {
            delegator.gestureDetector.value.onTouchEvent(event)
        } else {
            isScaleTriggered
        }
    }
}

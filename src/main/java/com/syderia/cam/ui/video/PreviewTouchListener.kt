/*
 * Sends each preview touch to the fragment's scale detector and, when no pinch is in progress, to
 * its gesture detector.
 */
package com.syderia.cam.ui.video

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.view.GestureDetectorCompat

class PreviewTouchListener(private val fragment: VideoRecordFragment) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The scale detector sees every event so it can track pinches; its result is returned only
        // while a pinch runs, otherwise the gesture detector's replaces it.
        var onTouchEvent = (fragment.scaleGestureDetector.value as ScaleGestureDetector).onTouchEvent(event)
        // Other gestures are handled only while no pinch is in progress
        if (!fragment.scaleGestureDetector.value.isInProgress()) {
            onTouchEvent = (fragment.gestureDetector.value as GestureDetectorCompat).onTouchEvent(event)
        }
        return onTouchEvent
    }
}

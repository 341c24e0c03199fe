package com.syderia.cam.ui.main.delegator

import android.view.ScaleGestureDetector
import kotlinx.coroutines.flow.update
import com.syderia.cam.ui.setting.viewmodel.copy

/**
 * 捏合缩放监听
 */
class PinchZoomListener(private val delegator: CameraDelegator) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    /**
     * The level comes from one gesture step only, not a running product: scaleFactor 1.1 gives 0.2
     * and 0.9 gives -0.2. EnableRotatingEventAction adds this step to the camera's current zoom.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        delegator.settingViewModel.state.update { setting ->
            setting.copy(
                zoomLevel = (detector.scaleFactor - 1) * 2f
            )
        }
        // Returning true consumes the step, so the next scaleFactor is measured from this event.
        return true
    }
}

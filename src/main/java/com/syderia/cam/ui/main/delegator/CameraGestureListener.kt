/*
 * Turns taps on the camera preview into either a countdown capture or tap-to-focus, chosen by the
 * press-to-take-photo setting in the settings view model. Focus turns the tap into a metering
 * point with the preview's factory, asks the camera to focus and meter there, then plays the focus
 * animation on the overlay at the same coordinates.
 */
package com.syderia.cam.ui.main.delegator

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.MeteringPoint
import androidx.camera.core.MeteringPointFactory
import com.syderia.cam.utils.FocusAnimationUtils

class CameraGestureListener(
    val cameraDelegator: CameraDelegator,
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true on down lets the detector go on to report the single tap.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean = true.apply {
        // 开启点击拍照时，点击预览直接倒计时拍照
        if (cameraDelegator.settingViewModel.state.value.cameraPressToTakePhoto) {
            cameraDelegator.takePictureWithCountdown()
        } else {
            // 在预览界面点击时自动聚焦对焦区域
            // 对焦逻辑
            cameraDelegator.provider.run {
                val meteringPointFactory: MeteringPointFactory = getCameraPreView().meteringPointFactory
                val focusPoint: MeteringPoint = meteringPointFactory.createPoint(e.x, e.y)
                // With no bound camera the handler returns false and skips the animation;
                // otherwise the result stays true.
                cameraDelegator.camera?.run {
                    cameraControl.startFocusAndMetering(
                        FocusMeteringAction.Builder(focusPoint).build()
                    )
                } ?: return false
                // 显示点击对焦动画
                FocusAnimationUtils.showFocusAnimation(
                    overlayView, e.x,
                    e.y,
                )
            }
        }
    }
}

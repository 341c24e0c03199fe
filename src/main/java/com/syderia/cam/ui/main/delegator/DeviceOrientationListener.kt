/*
 * Maps sensor orientation to a Surface rotation and sets it as the ImageCapture target rotation,
 * so saved photos follow the device's pose.
 */
package com.syderia.cam.ui.main.delegator

import android.content.Context
import android.view.OrientationEventListener
import android.view.Surface

/**
 * 设备旋转监听器
 * 用于监听设备旋转角度变化，实时更新相机拍照时的目标旋转角度
 * 确保在不同设备朝向下拍照的图片旋转角度正确
 */
class DeviceOrientationListener(
    private val delegator: CameraDelegator,
    context: Context?
) : OrientationEventListener(context) {

    /**
     * 当设备方向改变时调用
     * @param orientation 设备方向角度（0-359度，-1表示未知方向）
     */
    override fun onOrientationChanged(orientation: Int) {
        // Unknown orientation leaves the current target rotation as it is.
        if (orientation == -1) {
            return
        }
        // Ranges map inversely: 90 degrees gives ROTATION_270, 270 gives ROTATION_90, and 315 to
        // 44 wraps to ROTATION_0.
        val rotation: Int = when (orientation) {
            in 45..134 -> Surface.ROTATION_270
            in 135..224 -> Surface.ROTATION_180
            in 225..314 -> Surface.ROTATION_90
            else -> Surface.ROTATION_0
        }
        // Nothing happens while imageCapture is null.
        delegator.imageCapture?.targetRotation = rotation
    }
}

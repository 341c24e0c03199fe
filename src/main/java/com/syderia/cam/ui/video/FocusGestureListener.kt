/*
 * Turns a single tap on the camera view into an autofocus at the tap's x and y, with a focus
 * animation drawn at the same point.
 */
package com.syderia.cam.ui.video

import android.view.GestureDetector
import android.view.MotionEvent
import com.syderia.cam.utils.FocusAnimationUtils

/**
 * 对焦手势监听器
 * 处理相机视图的点击事件
 */
class FocusGestureListener(private val fragment: VideoRecordFragment) : GestureDetector.SimpleOnGestureListener() {
    
    /**
     * If this returned false, GestureDetector would get no later events of the gesture, so
     * onSingleTapUp would never fire.
     */
    override fun onDown(e: MotionEvent): Boolean {
        // 返回 true 以消费触摸事件
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // 聚焦到触摸区域
        fragment.mBinding.run {
            cameraView.startAutoFocus(e.x, e.y)
            // 显示聚焦动画
            FocusAnimationUtils.startAnimation(focusPoint, e.x, e.y)
        }
        return true
    }
}

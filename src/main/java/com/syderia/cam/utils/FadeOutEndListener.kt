/*
 * Fades a view to alpha 0 when another spring animation ends, whether it was canceled or not. It
 * uses a soft spring with damping 1, which does not overshoot, and leaves the view's visibility
 * unchanged.
 */
package com.syderia.cam.utils

import android.view.View

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

class FadeOutEndListener(val view: View) : DynamicAnimation.OnAnimationEndListener {
    override fun onAnimationEnd(
        animation: DynamicAnimation<*>?,
        canceled: Boolean,
        value: Float,
        velocity: Float,
    ) {
        //淡出
        SpringAnimation(view, DynamicAnimation.ALPHA, 0f).apply {
            spring.stiffness = 100f
            spring.dampingRatio = 1f
        }.start()
    }

}

/*
 * Copies each float value an animator emits into both the view's X and Y scale, resizing it
 * uniformly.
 */
package com.syderia.common.ext

import android.animation.ValueAnimator
import android.view.View

class BreathAnimatorListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        view.scaleX = scale
        view.scaleY = scale
    }
}

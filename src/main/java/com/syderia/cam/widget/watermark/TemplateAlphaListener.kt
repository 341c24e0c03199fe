/*
 * Applies each animated value as the alpha of the layout's background drawable while the animation
 * runs.
 */
package com.syderia.cam.widget.watermark

import android.animation.ValueAnimator

import androidx.constraintlayout.widget.ConstraintLayout

class TemplateAlphaListener(private val templateWm: ConstraintLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        templateWm.apply {
            // The animator must produce Int values, or this cast throws; Drawable alpha uses 0 to
            // 255. A layout with no background is skipped by the safe call.
            val alpha = valueAnimator.animatedValue as Int
            background?.alpha = alpha
        }
    }
}

/*
 * An animator listener that removes the background of the template view's background child when
 * the animation ends, by setting resource 0. Android also calls onAnimationEnd after a cancel, so
 * this runs in that case too.
 */
package com.syderia.cam.widget.watermark

import android.animation.Animator

class BackgroundClearOnEndListener(private val templateView: WatermarkTemplateView) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        templateView.binding.templateBackground.setBackgroundResource(0)
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }

}

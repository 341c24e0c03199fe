/*
 * An animator listener that removes the background of the template view's background child when
 * the animation is cancelled, by setting resource 0. Start, end and repeat events do nothing.
 */
package com.syderia.cam.widget.watermark

import android.animation.Animator

class BackgroundClearOnCancelListener(private val templateView: WatermarkTemplateView) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {
        templateView.binding.templateBackground.setBackgroundResource(0)
    }

    override fun onAnimationRepeat(animator: Animator) {

    }

}

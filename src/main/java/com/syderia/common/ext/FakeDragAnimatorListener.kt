/*
 * Wraps an animator's run in a pager fake drag: the drag begins when the animator starts and ends
 * when it ends, while repeats and cancels do nothing.
 */
package com.syderia.common.ext

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

class FakeDragAnimatorListener(private val viewPager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        viewPager.endFakeDrag()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) {
        viewPager.beginFakeDrag()
    }
}

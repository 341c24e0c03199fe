/*
 * Feeds an int animator into fake drags: each update drags the pager by minus the change since the
 * previous value, which is held in the shared IntRef. For example, 0 to 30 drags -30.
 */
package com.syderia.common.ext

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class ViewPagerScrollUpdater(
    private val previousValue: Ref.IntRef,
    private val viewPager: ViewPager2
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currentValue = animation.animatedValue as Int
        val offset = currentValue - previousValue.element
        viewPager.fakeDragBy(-1 * offset.toFloat())
        previousValue.element = currentValue
    }
}

/*
 * Moves the guide pager forward one page on a click, or calls goToMemberOrFinish when the last
 * page is showing. It relies on GuideActivity.currentPage, which PageSelectedListener keeps equal
 * to the selected position. A click is ignored while the pager is already fake-dragging.
 */
package com.syderia.cam.ui.guide

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Checkable
import android.widget.TextView
import com.syderia.common.ext.FakeDragAnimatorListener
import com.syderia.common.ext.ViewPagerScrollUpdater
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import kotlin.jvm.internal.Ref

class NextPageClickListener(
    private val view: View,
    private val activity: GuideActivity,
    private val pageHolder: GuideActivity.GuideHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis: Long = System.currentTimeMillis()
        // Clicks are debounced per view by a stored timestamp. With the last click at 1000 ms, a
        // click at 1200 is dropped because the gap of 200 is not over 300, and a click at 1400 is
        // accepted and becomes the new stamp. Checkable views skip this check.
        if (currentTimeMillis - view.getSingleClickTime() > 300 || view is Checkable) {
            view.setSingleClickTime(currentTimeMillis)
            val textView = view as TextView
            if (!activity.binding.viewPager.isFakeDragging) {
                // With three models, clicks on pages 0 and 1 scroll forward and a click on page 2
                // leaves the guide.
                if (activity.currentPage < pageHolder.guideModels.size - 1) {
                    // Fake-drag the pager from its current item to the next page
                    val viewPager = activity.binding.viewPager
                    val targetItem = activity.currentPage + 1
                    val interpolator = AccelerateDecelerateInterpolator()
                    val width = viewPager.width
                    // The animator runs from 0 to the pixel distance to the target. For example, a
                    // width of 1080 with currentItem 0 and a target of 1 gives 0 to 1080.
                    val animator = ValueAnimator.ofInt(
                        *intArrayOf(
                            0,
                            (targetItem - viewPager.currentItem) * width
                        )
                    )
                    // Each click makes a new IntRef starting at 0, which matches the animator's
                    // start value.
                    val intRef = Ref.IntRef()
                    animator.addUpdateListener(ViewPagerScrollUpdater(intRef, viewPager))
                    animator.addListener(FakeDragAnimatorListener(viewPager))
                    animator.interpolator = interpolator
                    animator.duration = 300
                    animator.start()
                } else {
                    activity.goToMemberOrFinish()
                }
            }
        }
    }
}

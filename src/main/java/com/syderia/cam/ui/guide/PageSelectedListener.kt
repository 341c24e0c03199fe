package com.syderia.cam.ui.guide

import androidx.viewpager2.widget.ViewPager2

/**
 * Stores each selected pager position in the activity's currentPage for the next-page click
 * handler.
 */
class PageSelectedListener(private val activity: GuideActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        activity.currentPage = position
    }
}

/*
 * Logs a "watermark_tab_click" event each time ViewPager2 selects a page.
 */
package ui.preview.fragment

import androidx.viewpager2.widget.ViewPager2
import analytics.EventTracker

class TabClickCallback : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        EventTracker.track("watermark_tab_click")
    }
}

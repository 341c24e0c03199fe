/*
 * Handles a click by selecting tab 0 in the main view model, debounced through a timestamp stored
 * on the view passed to the constructor.
 */
package com.syderia.cam.ui.main

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.singleClickTime

internal class TabZeroClickListener(val view: View, val activity: MainActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within 300 ms unless the view is checkable
        if (currentTimeMillis - this.view.singleClickTime <= 300 && this.view !is Checkable) {
            return
        }
        // The timestamp is stored only for accepted clicks: clicks at 0, 200 and 400 ms are
        // accepted, ignored and accepted, because the 400 ms click is measured from 0. A click
        // exactly 300 ms later is still ignored.
        this.view.singleClickTime = currentTimeMillis
        activity.viewModel.setTabIndex(0)
    }
}

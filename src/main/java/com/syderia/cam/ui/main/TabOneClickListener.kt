/*
 * Handles a click by selecting tab 1 in the main view model. Repeated clicks are debounced with a
 * timestamp stored on the view passed to the constructor.
 */
package com.syderia.cam.ui.main

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.singleClickTime

internal class TabOneClickListener(val view: View, val activity: MainActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within 300 ms unless the view is checkable
        if (currentTimeMillis - this.view.singleClickTime <= 300 && this.view !is Checkable) {
            return
        }
        this.view.singleClickTime = currentTimeMillis
        activity.viewModel.setTabIndex(1)
    }
}

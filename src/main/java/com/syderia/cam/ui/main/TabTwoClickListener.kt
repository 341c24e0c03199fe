/*
 * Handles a click by selecting tab 2 and hiding the watermark list in the fragment state. Repeated
 * clicks get the same 300 ms debounce as the other tab listeners.
 */
package com.syderia.cam.ui.main

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.singleClickTime
import kotlinx.coroutines.flow.update

internal class TabTwoClickListener(val view: View, val activity: MainActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within 300 ms unless the view is checkable
        if (currentTimeMillis - this.view.singleClickTime <= 300 && this.view !is Checkable) {
            return
        }
        this.view.singleClickTime = currentTimeMillis
        activity.viewModel.setTabIndex(2)

        // update applies the copy atomically to the state flow, so only showWatermarkList changes
        // and concurrent changes to other fields are kept.
        activity.viewModel.fragmentState.update {
            it.copy(showWatermarkList = false)
        }

    }
}

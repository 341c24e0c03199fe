/*
 * Flips the owning dialog's ViewModel flag on click, with the same 300 ms guard against repeat
 * taps.
 */
package com.syderia.cam.ui.puzzle

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

/**
 * 防抖点击：切换 ViewModel 中的标记
 */
class DebouncedPanelClickListener(
    private val view: View, private val owner: CloseableDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Without this guard a quick double tap would flip the flag twice and leave it where it
        // started.
        if (now - view.getSingleClickTime() > 300L || view is Checkable) {
            view.setSingleClickTime(now)
            owner.viewModel.toggleFlag()
        }
    }
}

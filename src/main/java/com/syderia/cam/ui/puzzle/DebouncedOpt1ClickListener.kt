/*
 * Sends debounced clicks to the dialog's ViewModel as choice 1, with the second argument fixed at
 * 10.
 */
package com.syderia.cam.ui.puzzle

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

/** 选择了第一个选项 */
class DebouncedOpt1ClickListener(private val view: View, private val owner: CloseableDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - view.getSingleClickTime() > 300L || view is Checkable) {
            // Only accepted taps record the time, so dropped taps never push the 300 ms window
            // forward.
            view.setSingleClickTime(now)
            owner.viewModel.selectOption(1, 10)
        }
    }
}

/*
 * Dismisses the owning dialog on click, dropping repeat taps that arrive within 300 ms of the last
 * accepted one.
 */
package com.syderia.cam.ui.puzzle

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

/** 关闭弹窗 */
class DebouncedDismissClickListener(
    private val view: View, private val owner: CloseableDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Checkable views skip the delay check, and the last time is read from the constructor's
        // view, not from v.
        if (now - view.getSingleClickTime() > 300L || view is Checkable) {
            view.setSingleClickTime(now)
            owner.dismiss()
        }
    }
}

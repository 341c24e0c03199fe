/*
 * Rate-limits clicks on a preview view using the time of the last accepted click, stored in its
 * singleClickTime.
 */
package com.syderia.cam.ui.main.delegator

import android.view.View
import android.widget.Checkable
import androidx.camera.view.PreviewView
import com.syderia.common.ext.singleClickTime

class DebouncedClickListener(
    private val view: PreviewView
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: last accepted click at 1000 ms, a click at 1200 ms is dropped, one at 1301 ms
        // is accepted; a Checkable view skips the check.
        if (currentTimeMillis - view.singleClickTime > 300
            || view is Checkable
        ) {
            view.singleClickTime = currentTimeMillis
            (view as PreviewView).let { }
        }
    }
}

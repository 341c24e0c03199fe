/*
 * Handles a tap on the flash-off row of a popup menu: after a debounce check on the row, it sets
 * the video view model's flash to Flash.OFF and closes the popup.
 */
package com.syderia.cam.ui.video

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.otaliastudios.cameraview.controls.Flash
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class FlashOffMenuClickListener(
    private val menuLayout: LinearLayout,
    private val fragment: VideoRecordFragment,
    private val popupWindow: PopupWindow,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within 300 ms
        if (currentTime - menuLayout.getSingleClickTime() > 300 || menuLayout is Checkable) {
            // The time is stored only when a click is accepted, so the window counts from the last
            // accepted click; e.g. clicks at 1000 and 1250 ms differ by 250, not over 300, so the
            // second is dropped.
            menuLayout.setSingleClickTime(currentTime)
            fragment.videoViewModel.setFlash(Flash.OFF)
            popupWindow.dismiss()
        }
    }
}

/*
 * Handles a tap on the torch row of the flash popup: a debounced click sets the video view model's
 * flash to Flash.TORCH and dismisses the popup.
 */
package com.syderia.cam.ui.video

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.otaliastudios.cameraview.controls.Flash
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class FlashTorchMenuClickListener(
    private val menuLayout: LinearLayout,
    private val fragment: VideoRecordFragment,
    private val popupWindow: PopupWindow,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within 300 ms
        if (currentTime - menuLayout.getSingleClickTime() > 300 || menuLayout is Checkable) {
            // A Checkable row passes regardless of elapsed time; otherwise more than 300 ms must
            // have passed since the last accepted click, whose time is stored on the row itself.
            menuLayout.setSingleClickTime(currentTime)
            fragment.videoViewModel.setFlash(Flash.TORCH)
            popupWindow.dismiss()
        }
    }
}

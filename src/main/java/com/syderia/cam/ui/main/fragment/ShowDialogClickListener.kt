/*
 * Opens the watermark sheet from the camera screen and routes its page, dismiss and slide
 * callbacks to the watermark delegator through handler classes.
 */
package com.syderia.cam.ui.main.fragment

import android.os.Bundle
import android.view.View

class ShowDialogClickListener(
    private val fragment: PhotoFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle().apply {
            // Marks the sheet as opened from the camera.
            putString("from", "camera")
        }

        val dialog = CameraDialogs.NorsaVexDialog().apply {
            arguments = bundle
            onPageSelected = DialogShowHandler(fragment)
            onDismissHeight = DialogDismissHandler(fragment)
            onSlideOffset = WatermarkOpacityHandler(fragment)
        }

        // A millisecond timestamp gives each show its own tag in the child fragment manager.
        dialog.show(fragment.childFragmentManager, System.currentTimeMillis().toString())
    }
}

/** The watermark sheet, as the camera screen opens it. */
object CameraDialogs {
    @Suppress("FunctionName")
    fun NorsaVexDialog(): ui.preview.fragment.NorsaVexDialog = ui.preview.fragment.NorsaVexDialog()
}

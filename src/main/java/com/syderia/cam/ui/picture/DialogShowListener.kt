/*
 * Wraps a shown dialog's height in a DialogShowEvent and forwards it to the watermark delegator.
 */
package com.syderia.cam.ui.picture

import com.syderia.event.DialogShowEvent

class DialogShowListener(private val fragment: PictureResultFragment) : (Int) -> Unit {
    override fun invoke(height: Int) {
        fragment.watermarkDelegator.translateWatermark(DialogShowEvent(height))
    }
}

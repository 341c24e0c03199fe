/*
 * Passes a dismiss height to the watermark delegator as a DialogDismissEvent, so the watermark can
 * shift.
 */
package com.syderia.cam.ui.picture

import com.syderia.event.DialogDismissEvent

class DialogDismissListener(private val fragment: PictureResultFragment) : (Int) -> Unit {
    override fun invoke(height: Int) {
        fragment.watermarkDelegator.translateWatermark(DialogDismissEvent(height))
    }
}

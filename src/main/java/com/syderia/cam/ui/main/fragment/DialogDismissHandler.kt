/*
 * Turns a dismissal of the given dialog type into a DialogDismissEvent, which the watermark
 * delegator uses to move the watermark.
 */
package com.syderia.cam.ui.main.fragment

import com.syderia.cam.ui.main.delegator.WatermarkDelegator
import com.syderia.event.DialogDismissEvent

class DialogDismissHandler(private val fragment: PhotoFragment) : Function1<Int, Unit> {
    override fun invoke(type: Int) {
        (fragment.watermarkDelegator.value as WatermarkDelegator).translateWatermark(
            DialogDismissEvent(type)
        )
    }
}

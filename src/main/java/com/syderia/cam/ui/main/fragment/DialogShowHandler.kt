/*
 * Turns a show of the given dialog type into a DialogShowEvent, which is passed to the watermark
 * delegator's translateWatermark.
 */
package com.syderia.cam.ui.main.fragment

import com.syderia.cam.ui.main.delegator.WatermarkDelegator
import com.syderia.event.DialogShowEvent

class DialogShowHandler(private val fragment: PhotoFragment) : Function1<Int, Unit> {
    override fun invoke(type: Int) {
        (fragment.watermarkDelegator.value as WatermarkDelegator).translateWatermark(
            DialogShowEvent(type)
        )
    }
}

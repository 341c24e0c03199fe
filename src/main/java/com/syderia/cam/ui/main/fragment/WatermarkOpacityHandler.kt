/*
 * Forwards the sheet's slide offset to the watermark delegator as the watermark's new opacity.
 */
package com.syderia.cam.ui.main.fragment

import com.syderia.cam.ui.main.delegator.WatermarkDelegator

class WatermarkOpacityHandler(private val fragment: PhotoFragment) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        (fragment.watermarkDelegator.value as WatermarkDelegator).updateOpacity(value)
    }
}

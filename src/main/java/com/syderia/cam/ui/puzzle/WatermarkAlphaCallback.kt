/*
 * Passes each new alpha value straight to the puzzle fragment's watermark delegator.
 */
package com.syderia.cam.ui.puzzle

import com.syderia.cam.ui.main.fragment.value

class WatermarkAlphaCallback(val fragment: PuzzleFragment) : (Float) -> Unit {

    override fun invoke(alpha: Float) {
        fragment.watermarkDelegator.value.updateAlpha(alpha)
    }
}

/*
 * Counterpart of the dismiss callback: wraps a shown dialog's tag in a DialogShowEvent for the
 * fragment's watermark delegator.
 */
package com.syderia.cam.ui.puzzle

import com.syderia.cam.ui.main.fragment.value
import com.syderia.event.DialogShowEvent

class ShowDialogCallback(val fragment: PuzzleFragment) : (Int) -> Unit {

    override fun invoke(tag: Int) {
        fragment.watermarkDelegator.value.translateWatermark(DialogShowEvent(tag))
    }
}

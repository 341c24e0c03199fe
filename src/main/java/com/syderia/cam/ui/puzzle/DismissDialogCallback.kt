/*
 * Wraps a dismissed dialog's tag in a DialogDismissEvent and passes it to the puzzle fragment's
 * watermark delegator.
 */
package com.syderia.cam.ui.puzzle

import com.syderia.cam.ui.main.fragment.value
import com.syderia.event.DialogDismissEvent

class DismissDialogCallback(val fragment: PuzzleFragment) : (Int) -> Unit {

    override fun invoke(tag: Int) {
        fragment.watermarkDelegator.value.translateWatermark(DialogDismissEvent(tag))
    }
}

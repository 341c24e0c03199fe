/*
 * Given true, attaches a DebouncedClickListener to the preview view; given false, removes its
 * click listener.
 */
package com.syderia.cam.ui.main.delegator

class ClickListenerBinder(private val delegator: CameraDelegator) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        delegator.viewProvider.previewView().apply {
            if (value) {
                setOnClickListener(DebouncedClickListener(this))
            } else {
                setOnClickListener(null)
            }
        }
    }
}

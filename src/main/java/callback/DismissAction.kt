/*
 * Closes the dialog on the last tick.
 */
package callback

import androidx.fragment.app.DialogFragment

/**
 * Countdown tick of an offer dialog (kind 1): when the time is up the dialog closes.
 */
class DismissAction(private val kind: Int, private val dialog: DialogFragment) : OnTickCallback {
    override fun invoke(millisLeft: Long) {
        // Using <= also catches a tick that lands below zero; isAdded skips a dialog that is no
        // longer attached.
        if (millisLeft <= 0L && dialog.isAdded) dialog.dismissAllowingStateLoss()
    }
}

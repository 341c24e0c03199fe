/*
 * Confirm-button handler for the center dialog: it dismisses the dialog, then runs the optional
 * callback.
 */
package callback

import android.view.View

class ConfirmClickListener(
    private val dialog: ConfirmCenterDialog,
    private val callback: (() -> Unit)?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        callback?.invoke()
    }
}

/*
 * Any other kind only dismisses; the callback is skipped when it is null.
 */
package callback

import android.view.View

/**
 * Close button of the confirm sheet: kind 0 runs the cancel callback, then dismisses.
 */
class RadioCheckListener(private val kind: Int, private val dialog: ConfirmBottomSheetDialog) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // The callback runs before dismiss, while the dialog is still showing.
        if (kind == 0) dialog.onCancelCallback?.invoke()
        dialog.dismiss()
    }
}

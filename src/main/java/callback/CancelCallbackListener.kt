/*
 * Forwards a dialog cancel to the bottom-sheet dialog's onCancelCallback. The field is read when
 * the cancel happens, so a later assignment still applies.
 */
package callback

class CancelCallbackListener(
    private val dialog: ConfirmBottomSheetDialog
) : android.content.DialogInterface.OnCancelListener {
    override fun onCancel(di: android.content.DialogInterface?) {
        dialog.onCancelCallback?.invoke()
    }
}

/*
 * Forwards the show event to the bottom-sheet dialog's onShowCallback, which is read at the moment
 * the event fires.
 */
package callback

class ShowCallbackListener(
    private val dialog: ConfirmBottomSheetDialog
) : android.content.DialogInterface.OnShowListener {
    override fun onShow(di: android.content.DialogInterface?) {
        dialog.onShowCallback?.invoke()
    }
}

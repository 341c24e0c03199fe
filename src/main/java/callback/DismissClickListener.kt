/*
 * Confirm handler for the bottom sheet: it dismisses the dialog, then runs the callback if it is
 * non-null.
 */
package callback

class DismissClickListener(
    private val dialog: ConfirmBottomSheetDialog,
    private val callback: (() -> Unit)?
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        dialog.dismiss()
        callback?.invoke()
    }
}

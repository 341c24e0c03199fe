/*
 * When the dialog is shown, passes its root view's current height to onPageSelected, if set.
 */
package ui.preview.fragment

import android.content.DialogInterface

class DialogShowListener(val dialog: NorsaVexDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        dialog.onPageSelected?.invoke(dialog.binding.rootView.height)
    }
}

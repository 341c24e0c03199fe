/*
 * Other dialog types pass through untouched.
 */
package callback

import android.content.DialogInterface
import android.app.Dialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * On show, opens a bottom sheet fully (no half-expanded peek) and lets its background through.
 */
open class PositionDialogBase<T : Dialog> : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val sheet = dialog as? BottomSheetDialog ?: return
        // Clearing the container's background lets the content's own shape show; a sheet without
        // that view is skipped.
        sheet.findViewById<android.view.View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Dragging down then hides the sheet rather than stopping at the collapsed height.
        sheet.behavior.skipCollapsed = true
    }
}

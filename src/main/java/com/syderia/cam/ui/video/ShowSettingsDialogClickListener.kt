/*
 * Chooses by kind: kind 0 opens a NorsaVexDialog for a VideoRecordFragment, with "from" set to
 * "video" and its page, dismiss and slide callbacks each built from the fragment; any other kind
 * dismisses a ConfirmCenterDialog. The target is cast per kind, so a mismatched pair throws
 * ClassCastException.
 */
package com.syderia.cam.ui.video

import android.os.Bundle
import android.view.View
import callback.ConfirmCenterDialog
import com.syderia.cam.ui.main.MainCallbackLambda
import com.syderia.cam.ui.puzzle.FifthViewClickListener
import ui.preview.fragment.NorsaVexDialog

class ShowSettingsDialogClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment: VideoRecordFragment = target as VideoRecordFragment
                val bundle = Bundle()
                bundle.putString("from", "video")
                val fragment2 = NorsaVexDialog()
                // Arguments are set before show so the dialog has the "from" value when it is
                // created.
                fragment2.arguments = bundle
                fragment2.onPageSelected = MainCallbackLambda(1, fragment)
                fragment2.onDismissHeight = DialogDismissEventAction(fragment)
                fragment2.onSlideOffset = FifthViewClickListener(1, fragment)

                // The dialog lives in the fragment's child manager, and its millisecond tag gives
                // a fresh tag per show.
                fragment2.show(
                    fragment.childFragmentManager,
                    System.currentTimeMillis().toString(),
                )
            }

            else -> {
                val dialog: ConfirmCenterDialog = target as ConfirmCenterDialog
                dialog.dismiss()
            }
        }
    }

}

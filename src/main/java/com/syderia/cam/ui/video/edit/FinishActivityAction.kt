/*
 * Callable action that finishes the activity hosting the given exit dialog.
 */
package com.syderia.cam.ui.video.edit

import app.dialog2.ConfirmDialogFragment

class FinishActivityAction(private val exitDialog: ConfirmDialogFragment): () -> Unit {

    override fun invoke() {
        // Does nothing when the dialog's activity is null.
        exitDialog.activity?.finish()
    }
}

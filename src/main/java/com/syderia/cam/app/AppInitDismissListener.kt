/*
 * Clears the callback's dialogRef when its dialog is dismissed, so no reference to a closed dialog
 * remains.
 */
package com.syderia.cam.app

import android.content.DialogInterface

class AppInitDismissListener(private val handler: AppInitHandler.AppUiCallback) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        handler.dialogRef = null
    }
}

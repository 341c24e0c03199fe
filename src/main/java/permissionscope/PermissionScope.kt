/*
 * A single-method fun interface, so a lambda can supply showDialog.
 */
package permissionscope

import app.dialog.PermissionForwardDialog

/**
 * Lets a denial callback show the forward-to-settings dialog.
 */
fun interface PermissionScope {
    fun showDialog(dialog: PermissionForwardDialog)
}

/*
 * A lambda can implement it, receiving the scope and a mutable denied list.
 */
package permissioncallback

import permissionscope.PermissionScope

/**
 * Called when permissions stay denied; the scope can show the forward-to-settings dialog.
 */
fun interface DeniedCallback {
    fun onDenied(scope: PermissionScope, deniedList: ArrayList<String>)
}

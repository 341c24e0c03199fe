/*
 * Handles a camera request result: removes the description view, runs onGranted or onReject, then
 * updates two stored flags, so the callbacks still see the flag values from before this result.
 */
package com.syderia.cam.helper

import app.settings.AppSettings
import app.ui.widget.PermissionDescView
import com.syderia.common.ext.removeFromParent
import permissioncallback.GrantCallback

class CameraGrantHandler(
    private val permissionDescView: PermissionDescView,
    private val onGranted: () -> Unit,
    private val onReject: () -> Unit,
) : GrantCallback {
    override fun onResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        removeFromParent(permissionDescView)
        if (allGranted) {
            onGranted()
            AppSettings.hasRejectCameraPermanently = false
            AppSettings.hasRejectCameraPermission = false
        } else {
            onReject()
            // A rejection sets only hasRejectCameraPermission; the permanent flag is left to
            // CameraDeniedHandler, and both are cleared only by a full grant.
            AppSettings.hasRejectCameraPermission = true
        }
    }
}

/*
 * Handles a storage request result: the description view is removed in every case, then onGranted
 * or onReject runs, and only a full grant clears the flag that makes AlbumDeniedHandler show its
 * settings dialog.
 */
package com.syderia.cam.helper

import app.settings.AppSettings
import app.ui.widget.PermissionDescView
import com.syderia.common.ext.removeFromParent
import permissioncallback.GrantCallback

class AlbumGrantHandler(
    private val permissionDescView: PermissionDescView,
    private val onGranted: () -> Unit,
    private val onReject: () -> Unit,
) : GrantCallback {
    override fun onResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        removeFromParent(permissionDescView)
        if (allGranted) {
            onGranted()
            AppSettings.hasRejectStoragePermanently = false
        } else {
            onReject()
        }
    }
}

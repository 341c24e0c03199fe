/*
 * Handles a location request result: removes the description view, posts a
 * LocationPermissionEvent, runs onGranted or onReject, and then updates the stored location flags.
 */
package com.syderia.cam.helper

import app.settings.AppSettings
import app.ui.widget.PermissionDescView
import com.syderia.biz.export.app.LocationPermissionEvent
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.post
import com.syderia.common.ext.removeFromParent
import permissioncallback.GrantCallback

class LocationGrantHandler(
    private val permissionDescView: PermissionDescView,
    private val onGranted: () -> Unit,
    private val onReject: () -> Unit,
) : GrantCallback {
    override fun onResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        removeFromParent(permissionDescView)
        // True only if every permission was granted and LocationAvailability reports available;
        // for example, a full grant with location unavailable posts false. It is posted before
        // either callback runs.
        post(LocationPermissionEvent(allGranted && LocationAvailability.isAvailable()))
        if (allGranted) {
            onGranted()
            AppSettings.hasRejectLocationPermanently = false
            AppSettings.hasRejectLocationPermission = false
        } else {
            onReject()
            AppSettings.hasRejectLocationPermission = true
        }
    }
}

/*
 * Handles a location request result like LocationGrantHandler, removing the description view and
 * posting the same LocationPermissionEvent. It then runs the given action and updates the audio
 * denial flags, leaving the location flags unchanged.
 */
package com.syderia.cam.helper

import app.settings.AppSettings
import app.ui.widget.PermissionDescView
import com.syderia.biz.export.app.LocationPermissionEvent
import com.syderia.cam.ui.picture.PictureActionLambda
import com.syderia.cam.ui.video.AudioOnAction
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.post
import com.syderia.common.ext.removeFromParent
import permissioncallback.GrantCallback

class LocationGrantUiHandler(
    private val permissionDescView: PermissionDescView,
    onGranted: AudioOnAction,
    onReject: PictureActionLambda,
) : GrantCallback {
    /**
     * These assignments compile only because AudioOnAction and PictureActionLambda are usable as
     * () -> Unit, so the fields hold them as plain lambdas.
     */
    private val onGranted: () -> Unit = onGranted
    private val onReject: () -> Unit = onReject

    override fun onResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        removeFromParent(permissionDescView)
        post(LocationPermissionEvent(allGranted && LocationAvailability.isAvailable()))
        if (allGranted) {
            onGranted.invoke()
            AppSettings.hasRejectAudioPermanently = false
            // A full grant clears both audio flags, while a rejection below sets only
            // hasRejectAudioPermission.
            AppSettings.hasRejectAudioPermission = false
        } else {
            onReject.invoke()
            AppSettings.hasRejectAudioPermission = true
        }
    }
}

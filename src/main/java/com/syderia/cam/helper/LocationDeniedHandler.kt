/*
 * Reacts to a denied location request: a first denial only sets hasRejectLocationPermanently, and
 * a later denial, finding it set, marks forwardToSetting and shows a dialog that forwards to
 * settings. The dialog text has the app name filled in, the inline description view is removed, an
 * analytics event is logged and the dialog's confirm button gets the helper's location-denied
 * click handling.
 */
package com.syderia.cam.helper

import app.dialog.PermissionForwardDialog
import app.settings.AppSettings
import app.ui.widget.PermissionDescView
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.removeFromParent
import com.xaldxs.timegps.camera.R
import permissioncallback.DeniedCallback
import permissionscope.PermissionScope
import analytics.EventTracker
import kotlin.jvm.internal.Ref

class LocationDeniedHandler(
    private val forwardToSetting: Ref.BooleanRef,
    private val permissionDescView: PermissionDescView,
) : DeniedCallback {
    override fun onDenied(scope: PermissionScope, deniedList: ArrayList<String>) {
        // True after any earlier denial has reached the last line here, until a full grant in
        // LocationGrantHandler clears it; a first denial therefore skips this block.
        if (AppSettings.hasRejectLocationPermanently) {
            forwardToSetting.element = true
            val dialog = PermissionForwardDialog(
                title = ToastUtils.getString2(R.string.cannot_open_location),
                desc = ToastUtils.getFormattedString(
                    R.string.request_location_permission_tips,
                    ToastUtils.getString2(R.string.app_name)
                ),
                deniedList = deniedList,
            )
            scope.showDialog(dialog)
            removeFromParent(permissionDescView)
            EventTracker.track("noaccess_location_pop_show")
            // Runs after showDialog, so the confirm button it hooks belongs to the dialog just
            // shown.
            PermissionHelper.hookClickListener(dialog.confirmButton, PermissionHelper.LocationDeniedClick)
        }
        AppSettings.hasRejectLocationPermanently = true
    }
}

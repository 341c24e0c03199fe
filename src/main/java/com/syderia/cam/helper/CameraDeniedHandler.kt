/*
 * Reacts to a denied camera request: a first denial only records a stored flag, and a later
 * denial, finding it set, marks forwardToSetting, replaces the description view with a dialog that
 * forwards to settings, logs an analytics event and hooks the confirm button. isVideo only changes
 * the dialog title.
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

class CameraDeniedHandler(
    private val forwardToSetting: Ref.BooleanRef,
    private val isVideo: Boolean,
    private val permissionDescView: PermissionDescView,
) : DeniedCallback {
    override fun onDenied(scope: PermissionScope, deniedList: ArrayList<String>) {
        if (AppSettings.hasRejectCameraPermanently) {//已经被彻底拒绝了
            forwardToSetting.element = true
            val dialog = PermissionForwardDialog(
                title = ToastUtils.getString2(if (isVideo) R.string.cannot_open_camera_video else R.string.cannot_open_camera),
                desc = ToastUtils.getString2(R.string.request_camera_permission_tips),
                deniedList = deniedList,
            )
            scope.showDialog(dialog)
            removeFromParent(permissionDescView)
            EventTracker.track("noaccess_camera_pop_show")
            PermissionHelper.hookClickListener(dialog.confirmButton, PermissionHelper.CameraDeniedClick)
        }
        // Set after the check, so a first denial shows nothing and only arms the dialog for the
        // next one; CameraGrantHandler clears it on a full grant.
        AppSettings.hasRejectCameraPermanently = true
    }
}

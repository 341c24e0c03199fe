/*
 * Reacts to a denied storage request in two steps: a first denial only sets a stored flag, and any
 * later denial, finding the flag already set, shows a dialog that forwards to settings in place of
 * the inline description view. The caller learns that this dialog path was taken through the
 * shared forwardToSetting ref.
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

class AlbumDeniedHandler(
    private val forwardToSetting: Ref.BooleanRef,
    private val permissionDescView: PermissionDescView,
) : DeniedCallback {
    override fun onDenied(scope: PermissionScope, deniedList: ArrayList<String>) {
        if (AppSettings.hasRejectStoragePermanently) { //已经被彻底拒绝了
            forwardToSetting.element = true
            val dialog = PermissionForwardDialog(
                title = ToastUtils.getString2(R.string.cannot_open_album),
                desc = ToastUtils.getString2(R.string.request_album_permission_tips),
                deniedList = deniedList,
            )
            scope.showDialog(dialog)
            removeFromParent(permissionDescView)
            EventTracker.track("noaccess_storage_pop_show")
            PermissionHelper.hookClickListener(dialog.confirmButton, PermissionHelper.StorageDeniedClick)
        }
        // Set after the check on every denial, so the dialog first appears on the second denial
        // and keeps appearing until a full grant in AlbumGrantHandler clears the flag.
        AppSettings.hasRejectStoragePermanently = true
    }
}

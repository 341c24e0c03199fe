/*
 * Reacts to a denied audio request: a first denial only sets hasRejectAudioPermanently, and a
 * later denial, finding it set, marks forwardToSetting and swaps the inline description for a
 * dialog that forwards to settings. Unlike the storage, camera and location handlers, it records
 * no analytics event and hooks no click handling on the dialog's confirm button.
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
import kotlin.jvm.internal.Ref

class AudioDeniedHandler(
    private val forwardToSetting: Ref.BooleanRef,
    private val permissionDescView: PermissionDescView,
) : DeniedCallback {
    override fun onDenied(scope: PermissionScope, deniedList: ArrayList<String>) {
        if (AppSettings.hasRejectAudioPermanently) { //已经被彻底拒绝了
            forwardToSetting.element = true
            val dialog = PermissionForwardDialog(
                title = ToastUtils.getString2(R.string.cannot_open_audio),
                desc = ToastUtils.getFormattedString(
                    R.string.request_audio_permission_tips,
                    ToastUtils.getString2(R.string.app_name)
                ),
                deniedList = deniedList,
            )
            scope.showDialog(dialog)
            removeFromParent(permissionDescView)
        }
        // Set after the check on every denial, so the dialog only shows from the second denial on.
        AppSettings.hasRejectAudioPermanently = true
    }
}

/*
 * Acts only when the request lists SYSTEM_ALERT_WINDOW, and in every case hands on with proceed.
 */
package permission.request

import android.Manifest
import android.os.Build

/**
 * 悬浮窗权限申请任务
 * It is granted on a settings page, which this chain does not open: unless already allowed it
 * counts as denied.
 */
class OverlayPermissionTask(request: PermissionRequest) : PermissionTask(request) {

    override fun checkAndRequest() {
        val permission = Manifest.permission.SYSTEM_ALERT_WINDOW
        if (request.requestPermissions.contains(permission)) {
            // Settings.canDrawOverlays needs Android M, so on older systems the permission is
            // dropped from the requested list and recorded in specialGranted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                request.requestPermissions.remove(permission)
                request.specialGranted.add(permission)
            } else if (!(android.provider.Settings.canDrawOverlays(request.activity))) {
                request.deniedPermissions.add(permission)
            }
        }
        proceed()
    }
}

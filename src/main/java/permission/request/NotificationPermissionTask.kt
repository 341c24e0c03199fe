/*
 * Unlike the settings-page tasks, this one asks the user when POST_NOTIFICATIONS is requested and
 * missing, and returns without proceeding until onPermissionResult records the answer and
 * proceeds.
 */
package permission.request

import android.Manifest
import android.os.Build
import permission.check.PermissionChecker

/**
 * 通知权限申请任务，Android 13 以前无需申请
 */
class NotificationPermissionTask(request: PermissionRequest) : PermissionTask(request) {

    override fun checkAndRequest() {
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (request.requestPermissions.contains(permission)) {
            // Below Android 13 it moves from the requested list to specialGranted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                request.requestPermissions.remove(permission)
                request.specialGranted.add(permission)
            } else if (!PermissionChecker.isGranted(request.activity, permission)) {
                launchBackgroundRequest(listOf(permission))
                return
            }
        }
        proceed()
    }
}

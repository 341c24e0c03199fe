/*
 * Acts only when the request lists PACKAGE_USAGE_STATS, and in every case hands on with proceed.
 */
package permission.request

import android.Manifest
import android.os.Build

/**
 * 使用情况访问权限申请任务
 * It is granted on a settings page, which this chain does not open: unless already allowed it
 * counts as denied.
 */
class UsageStatsPermissionTask(request: PermissionRequest) : PermissionTask(request) {

    override fun checkAndRequest() {
        val permission = Manifest.permission.PACKAGE_USAGE_STATS
        if (request.requestPermissions.contains(permission)) {
            // Below Lollipop the permission is dropped from the requested list and recorded in
            // specialGranted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                request.requestPermissions.remove(permission)
                request.specialGranted.add(permission)
            } else if (!(request.activity.getSystemService(android.app.AppOpsManager::class.java).checkOpNoThrow(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), request.activity.packageName) == android.app.AppOpsManager.MODE_ALLOWED)) {
                request.deniedPermissions.add(permission)
            }
        }
        proceed()
    }
}

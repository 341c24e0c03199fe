/*
 * Handles one link of the special permission chain: ACCESS_BACKGROUND_LOCATION, when it is among
 * the requested permissions. Otherwise it hands over with proceed(). Below Android 10 the
 * permission is taken out of requestPermissions and recorded in specialGranted. The permission is
 * also passed over when it is already granted, or when neither fine nor coarse location is
 * granted. Only a granted foreground location leads to the system request, which is launched
 * through the shared invisible fragment.
 */
package permission.request

import android.os.Build
import permission.check.PermissionChecker

/**
 * 后台定位权限申请任务
 */
class BackgroundLocationTask(request: PermissionRequest) : PermissionTask(request) {

    override fun checkAndRequest() {
        if (request.requestPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            // Moving the permission into specialGranted keeps later steps from asking the system
            // for it on versions before Q.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                request.requestPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                request.specialGranted.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                proceed()
                return
            }
            // 已授权后台定位
            if (PermissionChecker.isGranted(request.activity, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                proceed()
                return
            }
            val fineLocationGranted = PermissionChecker.isGranted(request.activity, "android.permission.ACCESS_FINE_LOCATION")
            val coarseLocationGranted = PermissionChecker.isGranted(request.activity, "android.permission.ACCESS_COARSE_LOCATION")
            // Without a foreground location grant, the chain moves on without asking, and the
            // permission stays in requestPermissions.
            if (!fineLocationGranted && !coarseLocationGranted) {
                proceed()
                return
            }
            // 前台权限已授权，立即申请后台定位
            launchBackgroundRequest(emptyList())
            return
        }
        proceed()
    }

    override fun launchBackgroundRequest(permissions: List<String>) {
        val invisibleFragment = request.getInvisibleFragment()
        // The fragment is shared through its tag, so request and task are set again before every
        // launch so that it never holds a previous task.
        invisibleFragment.request = request
        invisibleFragment.task = this
        invisibleFragment.backgroundLocationLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION")
    }
}

/*
 * Handles BODY_SENSORS_BACKGROUND as one link of the special permission chain, and hands over with
 * proceed() when that permission was not requested. Below Android 13 it is moved from
 * requestPermissions to specialGranted. It is also passed over when it is already granted or when
 * BODY_SENSORS itself is not granted. Otherwise the system request goes through the invisible
 * fragment's body-sensors launcher.
 */
package permission.request

import android.os.Build
import permission.check.PermissionChecker

/**
 * 后台传感器权限申请任务
 * Android 13 以前不存在该权限，直接视为已处理
 */
class BodySensorsBackgroundTask(request: PermissionRequest) : PermissionTask(request) {

    override fun checkAndRequest() {
        if (request.requestPermissions.contains("android.permission.BODY_SENSORS_BACKGROUND")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                request.requestPermissions.remove("android.permission.BODY_SENSORS_BACKGROUND")
                request.specialGranted.add("android.permission.BODY_SENSORS_BACKGROUND")
                proceed()
                return
            }
            // 已授权后台传感器
            if (PermissionChecker.isGranted(request.activity, "android.permission.BODY_SENSORS_BACKGROUND")) {
                proceed()
                return
            }
            val bodySensorsGranted = PermissionChecker.isGranted(request.activity, "android.permission.BODY_SENSORS")
            // The background request is made only after the foreground sensor grant; without that
            // grant the chain continues and the permission stays in requestPermissions.
            if (!bodySensorsGranted) {
                proceed()
                return
            }
            // 前台传感器已授权，申请后台传感器
            launchBackgroundRequest(emptyList())
            return
        }
        proceed()
    }

    override fun launchBackgroundRequest(permissions: List<String>) {
        val invisibleFragment = request.getInvisibleFragment()
        invisibleFragment.request = request
        invisibleFragment.task = this
        // The launcher always asks for this single permission, whatever list is passed in.
        invisibleFragment.bodySensorsLauncher.launch("android.permission.BODY_SENSORS_BACKGROUND")
    }
}

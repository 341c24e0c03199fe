/*
 * Acts only when the request lists MANAGE_EXTERNAL_STORAGE, and in every case hands on with
 * proceed.
 */
package permission.request

import android.Manifest
import android.os.Build

/**
 * 所有文件访问权限申请任务
 * It is granted on a settings page, which this chain does not open: unless already allowed it
 * counts as denied.
 */
class ManageStoragePermissionTask(request: PermissionRequest) : PermissionTask(request) {

    override fun checkAndRequest() {
        val permission = Manifest.permission.MANAGE_EXTERNAL_STORAGE
        if (request.requestPermissions.contains(permission)) {
            // Environment.isExternalStorageManager needs Android R, so on older systems the
            // permission is dropped from the requested list and recorded in specialGranted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                request.requestPermissions.remove(permission)
                request.specialGranted.add(permission)
            } else if (!(android.os.Environment.isExternalStorageManager())) {
                request.deniedPermissions.add(permission)
            }
        }
        proceed()
    }
}

/*
 * Acts only when the request lists REQUEST_INSTALL_PACKAGES, and in every case hands on with
 * proceed.
 */
package permission.request

import android.Manifest
import android.os.Build

/**
 * 安装应用权限申请任务
 * It is granted on a settings page, which this chain does not open: unless already allowed it
 * counts as denied.
 */
class InstallPackagesPermissionTask(request: PermissionRequest) : PermissionTask(request) {

    override fun checkAndRequest() {
        val permission = Manifest.permission.REQUEST_INSTALL_PACKAGES
        if (request.requestPermissions.contains(permission)) {
            // canRequestPackageInstalls needs Android O, so on older systems the permission is
            // dropped from the requested list and recorded in specialGranted instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                request.requestPermissions.remove(permission)
                request.specialGranted.add(permission)
            } else if (!(request.activity.packageManager.canRequestPackageInstalls())) {
                request.deniedPermissions.add(permission)
            }
        }
        proceed()
    }
}

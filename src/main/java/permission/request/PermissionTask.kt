/*
 * A task settles its permissions, then proceed points request.chainTask at next and runs it; with
 * next null, chainTask becomes null and the callback gets the result. A task that launches a
 * system dialog returns instead, and onPermissionResult resumes the chain.
 */
package permission.request

import android.Manifest
import permission.chain.PermissionChain

/**
 * Base of the permission tasks: checks and requests one kind of permission for [request], then
 * proceeds to the next task; the last one reports the result.
 */
abstract class PermissionTask(val request: PermissionRequest) : PermissionChain {

    override var next: PermissionChain? = null

    abstract override fun checkAndRequest()

    /** Requests [permissions] through the invisible fragment; the result comes to onPermissionResult. */
    open fun launchBackgroundRequest(permissions: List<String>) {
        request.requestPermissions(HashSet(permissions), this)
    }

    /** Records the denied permissions (denied for good when no rationale is shown any more), then proceeds. */
    open fun onPermissionResult(result: Map<String, Boolean>) {
        for ((permission, granted) in result) {
            if (!granted) {
                request.deniedPermissions.add(permission)
                // After a denial, no rationale to show means the system will not ask again, so the
                // permission is also marked permanently denied.
                if (!request.activity.shouldShowRequestPermissionRationale(permission)) {
                    request.permanentlyDenied.add(permission)
                }
            }
        }
        proceed()
    }

    open fun proceed() {
        val nextTask = next
        request.chainTask = nextTask
        if (nextTask != null) {
            nextTask.checkAndRequest()
        } else {
            val denied = request.collectDenied()
            // Granted is every requested permission outside the denied list: requesting CAMERA and
            // ACCESS_FINE_LOCATION with the latter denied gives granted [CAMERA] and allGranted
            // false. Permissions moved to specialGranted were removed from the list, so they
            // appear in neither list.
            val granted = request.requestPermissions.filter { it !in denied }
            request.callback?.onResult(denied.isEmpty(), granted, denied)
        }
    }

    companion object {
        /** Permissions handled by their own task instead of the runtime permission request. */
        @JvmField
        val SPECIAL_PERMISSIONS = setOf(
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.PACKAGE_USAGE_STATS,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.SCHEDULE_EXACT_ALARM,
            Manifest.permission.BODY_SENSORS_BACKGROUND,
        )
    }
}

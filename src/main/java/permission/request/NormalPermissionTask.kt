/*
 * Gathers the listed permissions that are neither special nor granted yet. If none are left it
 * proceeds at once; otherwise the request launches them and onPermissionResult resumes later. Its
 * proceed does not walk next but starts the special permission chain through startRequest, whose
 * final result reaches ResultDelivery.
 */
package permission.request

import permission.check.PermissionChecker

/**
 * Requests the runtime permissions (camera, location, storage, audio ...) not granted yet, then
 * starts the special permission chain.
 */
class NormalPermissionTask(request: PermissionRequest) : PermissionTask(request) {

    override fun checkAndRequest() {
        val ungranted = HashSet<String>()
        for (permission in request.requestPermissions) {
            if (permission !in SPECIAL_PERMISSIONS && !PermissionChecker.isGranted(request.activity, permission)) {
                ungranted.add(permission)
            }
        }
        if (ungranted.isEmpty()) {
            proceed()
        } else {
            request.requestPermissions(ungranted, this)
        }
    }

    override fun proceed() {
        request.startRequest(ResultDelivery(request))
    }

    /** Hands the chain's end to the request's deny and grant handlers. */
    class ResultDelivery(private val request: PermissionRequest) : permission.chain.PermissionCallback {
        override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
            // Only the denied list is passed on; the flag and the granted list go unused.
            request.deliverResult(deniedList)
        }
    }
}

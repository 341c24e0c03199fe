/*
 * Hands the fragment straight to PermissionRequest.init and returns the request it builds, as a
 * static call.
 */
package permission

import androidx.fragment.app.Fragment
import permission.request.PermissionRequest

/**
 * Creates the permission request of a fragment (see PermissionRequest.init).
 */
object PuzzleColumCountProperty {
    @JvmStatic
    fun create(fragment: Fragment): PermissionRequest = PermissionRequest.init(fragment)
}

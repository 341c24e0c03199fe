/*
 * Registers its four launchers at construction, which the Activity Result API requires before the
 * fragment is created. Permission answers go, as a permission-to-granted map, to the task stored
 * last, and a settings return goes to the request set by forwardToSettings. While task or request
 * is null, the result is dropped.
 */
package permission.request

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Viewless fragment that carries the Activity Result launchers of a permission request; results go
 * to the task set last.
 */
class InvisibleFragment : Fragment() {

    var request: PermissionRequest? = null

    var task: PermissionTask? = null

    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        task?.onPermissionResult(result)
    }

    /**
     * The boolean-only result is paired here with its permission name.
     */
    val backgroundLocationLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        task?.onPermissionResult(mapOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION to granted))
    }

    val bodySensorsLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        task?.onPermissionResult(mapOf(Manifest.permission.BODY_SENSORS_BACKGROUND to granted))
    }

    /**
     * The result code and data are ignored: any return from settings calls onReturnFromSettings.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        request?.onReturnFromSettings()
    }

    /** Opens this app's page in the system settings; the request hears back on return. */
    fun forwardToSettings(request: PermissionRequest) {
        this.request = request
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", requireContext().packageName, null))
        settingsLauncher.launch(intent)
    }
}

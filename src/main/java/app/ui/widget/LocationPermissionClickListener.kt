/*
 * Handles taps on a location permission button. If location is available it runs the permission
 * check, which removes the tips view through one of its callbacks; otherwise it opens the system
 * location settings through the launcher. A tracking event is logged after either path.
 */
package app.ui.widget

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.syderia.cam.helper.NoOpUnitLambdaB
import com.syderia.cam.helper.PermissionHelper
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.removeFromParent
import com.syderia.common.ext.singleClickTime
import permission.request.PermissionRequest
import analytics.EventTracker

class LocationPermissionClickListener(
    private val view: View,
    private val activity: FragmentActivity,
    private val launcher: ActivityResultLauncher<Intent>,
    private val tipsView: LocationPermissionTipsView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // A tap at most 300 ms after the stored time is dropped, unless the view is Checkable; for
        // example, taps at 1000 and 1250 ms keep only the first, and no event is logged for the
        // dropped one.
        if (now - view.singleClickTime <= 300L && view !is Checkable) {
            return
        }
        view.singleClickTime = now
        // The view must be a TextView, or this cast throws ClassCastException.
        with(view as TextView) {
            if (LocationAvailability.isAvailable()) {
                val request = PermissionRequest()
                request.activity = activity
                PermissionHelper.checkLocationPermission(
                    request,
                    activity,
                    NoOpUnitLambdaB,
                    { tipsView.removeFromParent() },
                )
            } else {
                // The result of the settings screen arrives in whatever callback was registered
                // with this launcher.
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                launcher.launch(intent)
            }
        }
        EventTracker.track("noaccess_location_set_click")
    }
}

/*
 * On click, checks whether the GPS or network location provider is on; if so it asks for location
 * permission through PermissionHelper, otherwise it opens the system location settings screen.
 */
package com.syderia.cam.ui.video

import android.content.Intent
import android.location.LocationManager
import android.view.View
import com.syderia.cam.helper.PermissionHelper

class LocationServiceClickListener(
    private val fragment: VideoRecordFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // With no attached activity, activity is null and the click does nothing.
        fragment.activity?.run {
            val locationManager =
                getSystemService("location") as LocationManager
            val gpsEnabled =
                locationManager.isProviderEnabled("gps")
            val networkEnabled =
                locationManager.isProviderEnabled("network")
            // Either provider being on is enough; the early return keeps the settings screen from
            // also opening.
            if (gpsEnabled || networkEnabled) {
                PermissionHelper.requestLocationPermission(
                    fragment,
                    LocationPermissionAction(fragment),
                    2,
                )
                return
            }
            // Location services are off: open the system location settings
            startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
        }
    }

}

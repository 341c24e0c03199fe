/*
 * On click, opens the system location settings when no location provider is on; otherwise it
 * requests location permission, with AddressChangeAction as the follow-up.
 */
package com.syderia.cam.ui.main.fragment

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import com.syderia.cam.helper.PermissionHelper

class LocationClickListener(private val fragment: PhotoFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Without an attached activity, the click does nothing.
        fragment.activity?.let { ctx ->
            val locationMgr = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGpsProvider = locationMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkProvider = locationMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // Settings open only when both the GPS and network providers are off; either one being
            // enabled is enough to go on.
            if (!isGpsProvider && !isNetworkProvider) {
                ctx.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } else {
                PermissionHelper.requestLocationPermission(fragment, AddressChangeAction(fragment))
            }
        }
    }
}

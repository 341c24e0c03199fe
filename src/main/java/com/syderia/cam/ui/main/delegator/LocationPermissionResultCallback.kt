/*
 * Handles the return from the location permission screen: refreshes the permission state,
 * broadcasts the outcome, and asks again if still denied.
 */
package com.syderia.cam.ui.main.delegator

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.syderia.biz.export.app.LocationPermissionEvent
import com.syderia.cam.helper.PermissionHelper
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.post
import kotlinx.coroutines.flow.update

class LocationPermissionResultCallback(
    private val delegator: PermissionDelegator
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The grant is reread from LocationAvailability rather than from the activity result,
        // whose code is not used.
        delegator.viewModel.value.permissionUiState.update {
            it.copy(isLocationPermissionGranted = LocationAvailability.isLocationPermissionGranted())
        }
        // The event carries true only when location is both available and permitted.
        post(
            LocationPermissionEvent(
                LocationAvailability.isAvailable() && LocationAvailability.isLocationPermissionGranted()
            )
        )
        // Requests again only while PermissionHelper reports no request running, so a pending
        // request is not doubled.
        if (!LocationAvailability.isLocationPermissionGranted() && PermissionHelper.isPermissionRequestIdle()) {
            PermissionHelper.requestLocationPermission(delegator.fragment)
        }
    }
}

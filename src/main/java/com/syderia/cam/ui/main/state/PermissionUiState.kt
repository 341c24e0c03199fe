/*
 * Snapshot of the camera permission, the location permission and GPS state. Each default queries
 * LocationAvailability when an instance is built, so a fresh instance reads the current status.
 */
package com.syderia.cam.ui.main.state

import android.Manifest

import androidx.annotation.Keep

import com.syderia.common.ext.LocationAvailability

@Keep
data class PermissionUiState(
    val isCameraPermissionGranted: Boolean =
        LocationAvailability.isPermissionGranted(Manifest.permission.CAMERA),
    val isLocationPermissionGranted: Boolean =
        LocationAvailability.isLocationPermissionGranted(),
    val isGpsOpened: Boolean =
        LocationAvailability.isGpsOpened())

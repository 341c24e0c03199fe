/*
 * Answers location questions against the context held in AppContextHolder: whether GPS or network
 * location is switched on, and whether every named permission is granted according to
 * PermissionChecker. The object maps many names onto these checks, and one name can reach
 * different checks in different places, as isLocationEnabled does, so callers must check which
 * check a name reaches.
 */
package com.syderia.common.ext

import android.Manifest
import android.content.Context
import android.location.LocationManager
import appcontext.AppContextHolder
import permission.check.PermissionChecker

fun isLocationEnabled(): Boolean {
    val locationManager =
        AppContextHolder.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // True when either provider is on; for example, GPS off and network on gives true.
    return (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
}

fun hasLocationPermission(): Boolean {
    // Both coarse and fine must be granted; coarse alone gives false.
    return hasPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
}

/**
 * Stops at the first missing permission; with no permissions passed it returns true.
 */
fun hasPermissions(vararg permissions: String): Boolean {
    permissions.forEach {
        if (!PermissionChecker.hasPermission(AppContextHolder.context, it)) {
            return false
        }
    }
    return true
}

fun isPermissionGranted(vararg permissions: String): Boolean = hasPermissions(*permissions)

/**
 * The checks above under the names callers use: "gps" and "available" mean the location switch,
 * "granted" and isLocationEnabled() (what the main screen stores as the permission) mean the
 * location permission.
 */
object LocationAvailability {
    @JvmStatic
    fun isAvailable(): Boolean = com.syderia.common.ext.isLocationEnabled()

    /** The property form of isAvailable(). */
    @get:JvmName("isAvailableProperty")
    val isAvailable: Boolean get() = com.syderia.common.ext.isLocationEnabled()

    @JvmStatic
    fun isLocationEnabled(): Boolean = hasLocationPermission()

    @JvmStatic
    fun isGpsEnabled(): Boolean = com.syderia.common.ext.isLocationEnabled()

    @JvmStatic
    fun isGpsOpen(): Boolean = com.syderia.common.ext.isLocationEnabled()

    @JvmStatic
    fun isGpsOpened(): Boolean = com.syderia.common.ext.isLocationEnabled()

    // Reports the provider switch through the top-level isLocationEnabled, not a permission.
    @JvmStatic
    fun isGpsPermissionGranted(): Boolean = com.syderia.common.ext.isLocationEnabled()

    @JvmStatic
    fun isLocationGranted(): Boolean = hasLocationPermission()

    @JvmStatic
    fun isLocationPermissionGranted(): Boolean = hasLocationPermission()

    @JvmStatic
    fun isPermissionGranted(vararg permissions: String): Boolean = hasPermissions(*permissions)
}

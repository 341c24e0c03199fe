/*
 * Gives location status text from permission checks and pads numbers to two digits.
 */
package app.location.text

import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.ToastUtils
import com.xaldxs.timegps.camera.R

object LocationMessages {
    @JvmStatic
    fun locationStatusText(): String {
        // GPS permission is checked first, so when both are missing only the GPS message shows;
        // the loading text appears only once both are granted.
        return when {
            !LocationAvailability.isGpsPermissionGranted() ->
                ToastUtils.getString2(R.string.not_grant_gps_permission)
            !LocationAvailability.isLocationPermissionGranted() ->
                ToastUtils.getString2(R.string.not_grant_location_permission)
            else ->
                ToastUtils.getString2(R.string.location_loading)
        }
    }

    @JvmStatic
    fun formatTwoDigits(value: Int): String {
        // Values under 10 gain a leading zero: 7 gives "07", 12 gives "12".
        return if (value < 10) "0$value" else value.toString()
    }

    /** Extension form of [formatTwoDigits]. */
    @JvmName("formatTwoDigitsOf")
    fun Int.formatTwoDigits(): String = formatTwoDigits(this)
}

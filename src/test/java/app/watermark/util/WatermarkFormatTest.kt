/*
 * Checks the WatermarkLocationInfo formatting extensions. Coordinates lose their sign and gain N/S
 * and E/W letters, so a latitude of -33.5 reads "33.5°S". A zero on either axis gives an empty
 * string. Altitude gains an "m" suffix unless it is null.
 */
package app.watermark.util

import com.syderia.biz.export.location.model.WatermarkLocationInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class WatermarkFormatTest {
    @Test
    fun latLngCarriesTheHemisphereAndHidesOnAZeroAxis() {
        assertEquals("31.23°N 121.47°E", WatermarkLocationInfo(latitude = 31.23, longitude = 121.47).formatLatLng())
        assertEquals("33.5°S 70.6°W", WatermarkLocationInfo(latitude = -33.5, longitude = -70.6).formatLatLng())
        assertEquals("", WatermarkLocationInfo(latitude = 0.0, longitude = 121.47).formatLatLng())
    }

    @Test
    fun altitudeGetsItsUnitOrStaysEmpty() {
        assertEquals("12.5m", WatermarkLocationInfo(altitude = "12.5").formatAltitude())
        assertEquals("", WatermarkLocationInfo(altitude = null).formatAltitude())
    }
}

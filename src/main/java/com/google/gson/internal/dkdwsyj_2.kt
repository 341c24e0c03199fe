/*
 * Declares a one-method interface whose companion also converts Baidu map coordinates. dkdwsya
 * first undoes the BD-09 shift and rotation in polar form to reach GCJ-02. It then applies a
 * longitude and latitude box check. Inside the box it subtracts an offset built from the
 * transformLat and transformLng polynomials and scaled to degrees with A and EE.
 */
package com.google.gson.internal

import com.baidu.mapapi.model.LatLng
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * SNTP answer reader: [dkdwsyc] gives the clock offset (ms) of one stored NTP answer, null for
 * no answer.
 */
interface dkdwsyj_2 {
    fun dkdwsyc(response: LongArray?): Long?

    companion object {
        private const val A = 6378245.0
        private const val EE = 0.00669342162296594323
        private const val X_PI = PI * 3000.0 / 180.0

        /**
         * A Baidu (BD-09) coordinate as WGS-84, the form EXIF and the camera's location take
         * (outside China the coordinate is returned as it is).
         */
        @JvmStatic
        fun dkdwsya(latLng: LatLng): LatLng {
            // BD-09 to GCJ-02
            val x = latLng.longitude - 0.0065
            val y = latLng.latitude - 0.006
            // The radius and angle each lose a small correction keyed to X_PI before the polar
            // form is turned back into longitude and latitude.
            val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
            val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
            val gcjLng = z * cos(theta)
            val gcjLat = z * sin(theta)
            // Box test on the GCJ values. For example, lng 2.35 and lat 48.85 give a gcjLng near
            // 2.34, below 72.004. The method then returns a new LatLng with the original BD-09
            // values, not the GCJ ones.
            if (gcjLng < 72.004 || gcjLng > 137.8347 || gcjLat < 0.8293 || gcjLat > 55.8271) {
                return LatLng(latLng.latitude, latLng.longitude)
            }
            // GCJ-02 to WGS-84: take off the offset the forward transform adds at this point.
            var dLat = transformLat(gcjLng - 105.0, gcjLat - 35.0)
            var dLng = transformLng(gcjLng - 105.0, gcjLat - 35.0)
            val radLat = gcjLat / 180.0 * PI
            var magic = sin(radLat)
            // magic is 1 − EE·sin²(lat). Its square root and its 1.5 power scale dLat and dLng
            // from polynomial units into degrees.
            magic = 1 - EE * magic * magic
            val sqrtMagic = sqrt(magic)
            dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI)
            // The longitude scale also has cos(radLat), so the same raw offset gives more degrees
            // of longitude at higher latitudes.
            dLng = (dLng * 180.0) / (A / sqrtMagic * cos(radLat) * PI)
            // The offset is computed at the GCJ point and subtracted once; it is not iterated.
            return LatLng(gcjLat - dLat, gcjLng - dLng)
        }

        // Latitude offset: a quadratic in x and y plus three sine series in x and y, each series
        // scaled by 2/3.
        private fun transformLat(x: Double, y: Double): Double {
            var r = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
            r += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
            r += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
            r += (160.0 * sin(y / 12.0 * PI) + 320.0 * sin(y * PI / 30.0)) * 2.0 / 3.0
            return r
        }

        // Longitude offset: the same structure as transformLat, but its last two series depend
        // only on x.
        private fun transformLng(x: Double, y: Double): Double {
            var r = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
            r += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
            r += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
            r += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
            return r
        }
    }
}

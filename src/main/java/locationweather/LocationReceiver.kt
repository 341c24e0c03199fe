/*
 * Receives Baidu location fixes for one fetch started by LocationWeatherService. Each usable fix
 * becomes a WatermarkLocationInfo, which is published to LocationManager's flow and to the caller,
 * and then the service is asked for weather by the fix's adCode. With the client's one-second scan
 * span, fixes keep arriving until one carries an altitude or GPS is off. At that point the
 * receiver stops the client, unregisters itself and stores the fix and its time in the service,
 * where fetchWeather can reuse it for three minutes.
 */
package locationweather

import android.os.SystemClock
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.cam.app.LocationResultCallback
import com.syderia.common.ext.DebugFlags
import com.syderia.common.ext.LocationAvailability
import com.syderia.location.LocationManager
import kotlinx.coroutines.flow.update
import logging.LoggerHolder

class LocationReceiver(
    private val onError: () -> Unit,
    private val onLocationSuccess: LocationSuccessCallback,
    private val client: LocationClient,
    private val owner: LocationWeatherService,
    private val onWeatherSuccess: (WeatherInfo) -> Unit,
) : BDAbstractLocationListener() {
    override fun onReceiveLocation(location: BDLocation?) {
        // A null or failed fix reports an error and skips the weather lookup entirely.
        if (location == null || (location.locType != BDLocation.TypeGpsLocation &&
                    location.locType != BDLocation.TypeNetWorkLocation &&
                    location.locType != BDLocation.TypeOffLineLocation &&
                    location.locType != BDLocation.TypeCacheLocation)
        ) {
            onError()
            return
        }
        // The fix is logged only when DebugFlags is on, so release builds skip building the
        // string.
        if (DebugFlags.enabled) {
            val logContent = buildString {
                append("latitude: ${location.latitude}")
                append(" longitude: ${location.longitude}")
                append(" altitude: ${location.altitude}")
                append(" hasAltitude=${location.hasAltitude()}")
            }
            val logger = LoggerHolder
            logger.info("[${LocationResultCallback.tagFor(logger, "LocationExportService")}] $logContent")
        }
        // The name of the first nearby POI is preferred for display; a null or empty POI list
        // falls back to the full address string.
        val poiName = location.poiList?.firstOrNull()?.name ?: location.addrStr
        LocationManager.updateLocation(location)
        val locationInfo = WatermarkLocationInfo(
            latitude = location.latitude,
            longitude = location.longitude,
            province = location.province,
            city = location.city,
            town = location.town,
            district = location.district,
            displayAddr = poiName,
            altitude = if (location.hasAltitude()) location.altitude.toString() else "",
            address = location.addrStr,
            adCode = location.adCode,
        )
        // The flow is updated before the callback, so anything reading locationInfoFlow from the
        // callback already sees this fix.
        LocationManager.locationInfoFlow.update { locationInfo }
        onLocationSuccess(locationInfo)
        // Keep locating until an altitude arrives, unless GPS is off
        if (location.hasAltitude() || !LocationAvailability.isGpsOpen()) {
            client.stop()
            client.unRegisterLocationListener(this)
            // lastLocation is recorded only on the stopping fix, so a fix without altitude is
            // never reused by a later fetchWeather call.
            owner.lastLocation = locationInfo
            owner.lastLocationTime = SystemClock.elapsedRealtime()
        }
        // Weather is requested on every accepted fix, including those that keep the client
        // running, so loadWeather can run once a second; once a result is cached, repeats for the
        // same adCode within three minutes are answered from the cache.
        owner.loadWeather(location.adCode, onWeatherSuccess)
    }
}

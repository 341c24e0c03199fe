/*
 * Implements WeatherProvider on top of Baidu location and weather search. fetchWeather checks GPS
 * and location settings, then either reuses a fix younger than three minutes or starts the shared
 * LocationClient with a LocationReceiver that reports fixes and calls back into loadWeather.
 * loadWeather answers from a per-adCode cache younger than three minutes, or issues a
 * WeatherSearch. The search listener posts to mainHandler, where WeatherResultPoster fills
 * weatherCache and weatherCacheTime. The client and search object are created lazily and released
 * by destroy.
 */
package locationweather

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import appcontext.AppContextHolder
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.search.base.LanguageType
import com.baidu.mapapi.search.weather.WeatherDataType
import com.baidu.mapapi.search.weather.WeatherSearch
import com.baidu.mapapi.search.weather.WeatherSearchOption
import com.baidu.mapapi.search.weather.WeatherServerType
import com.didi.drouter.annotation.Service
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.cam.app.LocationResultCallback
import com.syderia.common.ext.DebugFlags
import com.syderia.common.ext.LocationAvailability
import com.syderia.location.LocationManager
import dialog.DialogHost
import dialog.getPositiveText
import service.ServiceFactory
import kotlinx.coroutines.flow.dkdwsybo_2
import logging.LoggerHolder
import weather.WeatherProvider

@Service(function = [WeatherProvider::class], cache = 2)
class LocationWeatherService : WeatherProvider {

    var locationClient: LocationClient? = null
    var weatherSearch: WeatherSearch? = null
    /**
     * Written by LocationReceiver when it stops the client; lastLocationTime uses the
     * elapsedRealtime clock, so the three-minute age check is unaffected by wall-clock changes.
     */
    var lastLocation: WatermarkLocationInfo? = null
    var lastLocationTime: Long = 0L
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Both maps are keyed by adCode and written by WeatherResultPoster on the main thread; an
     * entry counts as fresh for 180000 ms.
     */
    val weatherCache = hashMapOf<String, WeatherInfo>()
    val weatherCacheTime = hashMapOf<String, Long>()

    override fun destroy() {
        locationClient?.stop()
        weatherSearch?.destroy()
        locationClient = null
        weatherSearch = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun getProviderName(): String = LocationManager.altitude
    override fun isAvailable(): Boolean = LocationManager.cityInfoReady

    /**
     * Checks the GPS and network providers rather than runtime permissions; a null activity gives
     * false, and if both providers are off the location settings screen is opened and false is
     * returned.
     */
    override fun checkPermission(activity: FragmentActivity?): Boolean {
        activity ?: return false
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        val gpsEnable = manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
        val networkEnable = manager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)
        if (!gpsEnable && !networkEnable) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            activity.startActivity(intent)
            return false
        }
        return true
    }

    override fun getWeatherFlow(): dkdwsybo_2 = LocationManager.locationInfoState

    @SuppressLint("MissingPermission", "InlinedApi")
    override fun fetchWeather(
        doOnLocationSuccess: LocationSuccessCallback,
        doOnWeatherSuccess: (WeatherInfo) -> Unit,
        doOnError: () -> Unit,
    ) {
        // With GPS or location off, the caller gets an empty WatermarkLocationInfo through the
        // success callback, not doOnError, and no weather is requested.
        if (!LocationAvailability.isGpsOpen()) {
            if (DebugFlags.enabled) {
                val logger = LoggerHolder
                logger.info("[${LocationResultCallback.tagFor(logger, "LocationExportService")}] gps not open.")
            }
            doOnLocationSuccess(WatermarkLocationInfo())
            return
        }
        if (!LocationAvailability.isLocationEnabled()) {
            doOnLocationSuccess(WatermarkLocationInfo())
            return
        }
        // 3 * 60 * 1000 is 180000 ms; a fix stored at elapsed 100000 is still reused by a call at
        // 250000, since the age of 150000 is below the limit.
        if (lastLocation != null &&
            SystemClock.elapsedRealtime() - lastLocationTime < 3 * 60 * 1000) {
            doOnLocationSuccess(lastLocation!!)
            loadWeather(lastLocation?.adCode, doOnWeatherSuccess)
            return
        }
        // A scan span of 1000 ms makes the client deliver fixes every second until the receiver
        // stops it.
        val option = LocationClientOption().apply {
            setScanSpan(1000) // 每次请求的间隔默认1000
            setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy) // 高精度定位模式：这种定位模式下，会同时使用网络定位和GPS定位，优先返回最高精度的定位结果；
            setIsNeedLocationDescribe(true) // 可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，默认不需要
            setIsNeedAltitude(true) // 可选，设置是否需要海拔高度信息，默认不需要
            setIsNeedAddress(true) // 可选，设置是否需要地址信息，默认不需要
            setIsNeedLocationPoiList(true) // 可选，设置定位同时是否需要返回周边POI信息，默认不需要
            setWifiCacheTimeOut(3 * 60 * 1000) // 可选，设置网络定位时预期结果的时间，单位毫秒
            openGps = true // 可选，设置是否使用gps
            setCoorType("bd09ll") // 设置坐标类型 可选BD09LL 默认BD09LL
        }// 实例化LocationClientOption对象
        // The key and privacy consent are set only before the first client is created; later
        // fetches reuse the same client with a fresh option.
        if (locationClient == null) {
            LocationClient.setKey(ServiceFactory(DialogHost::class.java).create().getPositiveText())
            LocationClient.setAgreePrivacy(true)
            locationClient = LocationClient(AppContextHolder.appContext)
        }
        locationClient!!.apply {
            setLocOption(option)
            // Each fetch registers a new receiver on the shared client; a receiver unregisters
            // itself only on the fix that stops the client.
            registerLocationListener(LocationReceiver(doOnError, doOnLocationSuccess, this,
                this@LocationWeatherService, doOnWeatherSuccess))
            start()
        }
    }

    override fun loadWeather(adCode: String?, onWeatherGet: (WeatherInfo) -> Unit) {
        adCode ?: return
        // A key with no stored time counts as time 0, so its age is the whole elapsed realtime and
        // the cache is skipped unless the device booted under three minutes ago.
        if (weatherCache.containsKey(adCode) &&
            SystemClock.elapsedRealtime() - (weatherCacheTime[adCode] ?: 0L) < 3 * 60 * 1000
        ) {
            onWeatherGet(weatherCache[adCode]!!)
            return
        }
        val weatherOption = WeatherSearchOption()
            .weatherDataType(WeatherDataType.WEATHER_DATA_TYPE_ALL)
            .languageType(LanguageType.LanguageTypeChinese)
            .serverType(WeatherServerType.WEATHER_SERVER_TYPE_DEFAULT)
            .districtID(adCode)
        if (weatherSearch == null) weatherSearch = WeatherSearch.newInstance()
        // Each request replaces the listener with one bound to this adCode and callback.
        weatherSearch?.setWeatherSearchResultListener(
            WeatherResultListener(this, adCode, onWeatherGet)
        )
        weatherSearch?.request(weatherOption)
    }
}

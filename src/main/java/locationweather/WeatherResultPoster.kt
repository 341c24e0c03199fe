/*
 * Runs on the main thread to turn real-time weather into a WeatherInfo of phenomenon and
 * temperature, cache it under the district, pass it to the callback and then stamp the cache time.
 */
package locationweather

import android.os.SystemClock
import com.baidu.mapapi.search.weather.WeatherSearchRealTime
import com.syderia.biz.export.location.model.WeatherInfo

class WeatherResultPoster(
    private val result: WeatherSearchRealTime,
    private val owner: LocationWeatherService,
    private val districtId: String,
    private val onWeatherGet: (WeatherInfo) -> Unit,
) : Runnable {
    override fun run() {
        val weatherInfo = WeatherInfo(result.phenomenon, result.temperature)
        owner.weatherCache[districtId] = WeatherInfo(result.phenomenon, result.temperature)
        onWeatherGet(weatherInfo)
        // The time is stored after the callback, so a loadWeather call made from inside
        // onWeatherGet for this district still sees no time and skips the cache.
        owner.weatherCacheTime[districtId] = SystemClock.elapsedRealtime()
    }
}

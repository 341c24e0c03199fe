/*
 * Handles the weather search result for one district; when it carries real-time data, it posts a
 * WeatherResultPoster to the service's main handler. A null result or missing real-time data is
 * dropped, and onWeatherGet is then never called.
 */
package locationweather

import com.baidu.mapapi.search.weather.OnGetWeatherResultListener
import com.baidu.mapapi.search.weather.WeatherResult
import com.syderia.biz.export.location.model.WeatherInfo

class WeatherResultListener(
    private val provider: LocationWeatherService,
    private val districtId: String,
    private val onWeatherGet: (WeatherInfo) -> Unit,
) : OnGetWeatherResultListener {
    override fun onGetWeatherResultListener(result: WeatherResult?) {
        result?.realTimeWeather?.let {
            with(provider) {
                mainHandler.post(WeatherResultPoster(it, provider, districtId, onWeatherGet))
            }
        }
    }
}

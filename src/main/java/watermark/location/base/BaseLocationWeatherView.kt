/*
 * Turns location updates, weather updates and state resets into one call to renderLocationWeather,
 * always passing the latest location with the latest weather. For whichever value did not change,
 * the one stored in sourceFlow is used.
 */
package watermark.location.base

import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.widget.base.BaseWatermarkViewModel

abstract class BaseLocationWeatherView<T> : BaseWatermarkViewModel<T>() {
    final override fun applyLocation(info: WatermarkLocationInfo) {
        renderLocationWeather(info, sourceFlow.value.weather.data)
    }

    /**
     * A reset re-renders using both stored values.
     */
    final override fun resetState() {
        renderLocationWeather(sourceFlow.value.location.data, sourceFlow.value.weather.data)
    }

    final override fun onWeatherUpdated(info: WeatherInfo) {
        renderLocationWeather(sourceFlow.value.location.data, info)
    }

    abstract fun renderLocationWeather(location: WatermarkLocationInfo, weather: WeatherInfo)
}

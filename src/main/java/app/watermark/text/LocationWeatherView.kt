/*
 * Routes the base model's location, reset and weather callbacks into one updateInfo call, filling
 * whichever of location or weather the callback lacks from the current sourceFlow value.
 */
package app.watermark.text

import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.widget.base.BaseWatermarkViewModel

abstract class LocationWeatherView<T> : BaseWatermarkViewModel<T>() {

    final override fun applyLocation(locationInfo: WatermarkLocationInfo) {
        updateInfo(locationInfo, sourceFlow.value.weather.data)
    }

    final override fun resetState() {
        updateInfo(sourceFlow.value.location.data, sourceFlow.value.weather.data)
    }

    final override fun onWeatherUpdated(weatherInfo: WeatherInfo) {
        updateInfo(sourceFlow.value.location.data, weatherInfo)
    }

    /**
     * Subclasses render here and receive both values on every change.
     */
    abstract fun updateInfo(location: WatermarkLocationInfo, weather: WeatherInfo)
}

/*
 * Funnels location changes, weather updates and state resets into one abstract render call that
 * always receives a location and a weather pair. Whichever half did not change is taken from
 * sourceFlow's current value.
 */
package app.watermark.location

import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.widget.base.BaseWatermarkViewModel

abstract class LocationWeatherWatermark<T> :
    BaseWatermarkViewModel<T>() {

    final override fun applyLocation(info: WatermarkLocationInfo) {
        render(info, sourceFlow.value.weather.data)
    }

    final override fun resetState() {
        render(sourceFlow.value.location.data, sourceFlow.value.weather.data)
    }

    final override fun onWeatherUpdated(info: WeatherInfo) {
        render(sourceFlow.value.location.data, info)
    }

    abstract fun render(location: WatermarkLocationInfo, weather: WeatherInfo)
}

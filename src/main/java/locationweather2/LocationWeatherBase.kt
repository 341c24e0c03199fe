/*
 * Funnels location and weather changes from the base view model into the one abstract
 * applyLocationWeather. The value that did not change is filled from the current getSourceFlow()
 * snapshot. Subclasses implement only that method, because the three overrides are final.
 */
package locationweather2

import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.widget.base.BaseWatermarkViewModel

abstract class LocationWeatherBase<T> : BaseWatermarkViewModel<T>() {

    abstract fun applyLocationWeather(
        location: WatermarkLocationInfo,
        weather: WeatherInfo
    )

    final override fun applyLocation(location: WatermarkLocationInfo) {
        applyLocationWeather(location, getSourceFlow().value.weather.data)
    }

    /**
     * Resetting reapplies both values as they stand in the snapshot.
     */
    final override fun resetState() {
        applyLocationWeather(
            getSourceFlow().value.location.data,
            getSourceFlow().value.weather.data
        )
    }

    final override fun onWeatherUpdated(weather: WeatherInfo) {
        applyLocationWeather(
            getSourceFlow().value.location.data,
            weather
        )
    }
}

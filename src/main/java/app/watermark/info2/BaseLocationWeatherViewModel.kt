/*
 * Sends the location, weather and reset events of the base watermark view model into one
 * updateInfo call. Any value an event does not supply is taken from the current sourceFlow value.
 */
package app.watermark.info2

import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo

/**
 * 水印数据视图模型
 *
 */
abstract class BaseLocationWeatherViewModel<T> :
    com.syderia.widget.base.BaseWatermarkViewModel<T>() {
    /**
     * Subclasses get both values on every change; the final overrides below keep this the only
     * hook.
     */
    abstract fun updateInfo(location: WatermarkLocationInfo, weatherInfo: WeatherInfo)

    final override fun applyLocation(info: WatermarkLocationInfo) {
        updateInfo(info, sourceFlow.value.weather.data)
    }

    final override fun resetState() {
        updateInfo(sourceFlow.value.location.data, sourceFlow.value.weather.data)
    }

    final override fun onWeatherUpdated(info: WeatherInfo) {
        updateInfo(sourceFlow.value.location.data, info)
    }
}

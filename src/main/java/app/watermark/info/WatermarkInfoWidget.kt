/*
 * Funnels location changes, weather changes and state resets into the one abstract bindInfo call,
 * so subclasses draw from a single place. Whichever half is not passed in is read from the current
 * sourceFlow value.
 */
package app.watermark.info

import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.widget.base.BaseWatermarkViewModel

/** 位置与天气类水印的 ViewModel 基类。 */
abstract class WatermarkInfoWidget<T> : BaseWatermarkViewModel<T>() {

    /** 用位置与天气信息刷新水印。 */
    abstract fun bindInfo(
        location: WatermarkLocationInfo,
        weather: WeatherInfo,
    )

    /** 更新位置信息。 */
    final override fun applyLocation(locationInfo: WatermarkLocationInfo) {
        bindInfo(locationInfo, sourceFlow.value.weather.data)
    }

    /** 用当前位置与天气重新绑定。 */
    final override fun resetState() {
        // Both values come from the same sourceFlow snapshot, read at call time.
        bindInfo(sourceFlow.value.location.data, sourceFlow.value.weather.data)
    }

    /** 更新天气信息。 */
    final override fun onWeatherUpdated(weatherInfo: WeatherInfo) {
        bindInfo(sourceFlow.value.location.data, weatherInfo)
    }

}

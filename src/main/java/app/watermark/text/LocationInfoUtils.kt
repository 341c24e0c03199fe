package app.watermark.text

import service.ServiceFactory as DependencyLocator
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.model.state.WatermarkUiState
import weather.WeatherProvider
import weather.providerName

object LocationInfoUtils {

    // Copies the fresh location, filling in the value from the resolved provider
    @JvmStatic
    fun mergeLocation(
        current: WatermarkUiState<*>,
        fresh: WatermarkLocationInfo,
    ): WatermarkLocationInfo {
        return fresh.copy(
            weatherProvider = DependencyLocator.resolve(WeatherProvider::class.java)
                .get()
                .providerName,
        )
    }
}

/**
 * The provider's name is the current altitude (as in app.location.text.LocationInfoUtils.withLocationLevel).
 */
internal fun WatermarkLocationInfo.copy(weatherProvider: String): WatermarkLocationInfo = copy(altitude = weatherProvider)

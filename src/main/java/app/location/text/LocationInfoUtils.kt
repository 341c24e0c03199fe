package app.location.text

import com.syderia.biz.export.location.model.WatermarkLocationInfo
import service.ServiceFactory as DependencyLocator
import weather.WeatherProvider
import weather.providerName

object LocationInfoUtils {
    /** The state's location merged with the fresh one (see app.watermark.text.LocationInfoUtils). */
    @JvmStatic
    fun resolve(state: com.syderia.model.state.WatermarkUiState<*>, info: WatermarkLocationInfo): WatermarkLocationInfo =
        app.watermark.text.LocationInfoUtils.mergeLocation(state, info)

    @JvmStatic
    fun withLocationLevel(info: WatermarkLocationInfo): WatermarkLocationInfo {
        // The provider is resolved on every call. Only the altitude changes, to the provider's
        // name, which is LocationManager's altitude (LocationWeatherService.getProviderName); the
        // rest of info is carried over.
        val weatherProvider = DependencyLocator.resolve(WeatherProvider::class.java).value
        return info.copy(
            altitude = weatherProvider.providerName
        )
    }
}

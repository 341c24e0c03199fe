/*
 * Extension properties that call WeatherProvider's getters on every read and hold nothing
 * themselves.
 */
package weather

import kotlinx.coroutines.flow.dkdwsybo_2

// The property forms some callers use for the WeatherProvider getters.

val WeatherProvider.providerName: String
    get() = getProviderName()

val WeatherProvider.weatherFlow: dkdwsybo_2
    get() = getWeatherFlow()

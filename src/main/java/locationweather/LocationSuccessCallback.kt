package locationweather

/** The location callback of fetchWeather. */
typealias LocationSuccessCallback = weather.WeatherRequest

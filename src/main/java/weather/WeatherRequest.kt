package weather

import com.syderia.biz.export.location.model.WatermarkLocationInfo

/** What fetchWeather calls with the location it found (before the weather arrives). */
typealias WeatherRequest = (WatermarkLocationInfo) -> Unit

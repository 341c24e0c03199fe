/*
 * Decides whether each watermark field (time, address, altitude, coordinates, weather) is shown,
 * and turns the time, location and weather models into display text. Each visibility check reads a
 * switch-type value: 1 hides the field, and any other value shows it. The address, altitude and
 * coordinate formatters return an empty string when their data are missing, while weather falls
 * back to "未知". The property forms and argument forms only delegate to the extension functions, so
 * each rule lives in one place.
 */
package app.watermark.util

import androidx.camera.core.dkdwsyc_2
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.util.TimeStampFormatter
import com.syderia.model.state.TimeWrapper
import com.syderia.model.state.WatermarkLocationInfoWrapper
import com.syderia.model.state.WeatherInfoWrapper
import java.util.Date

// 开关类型为 1 时不显示
fun TimeWrapper.isTimeVisible(): Boolean = switchType != 1

fun WatermarkLocationInfoWrapper.isAddressVisible(): Boolean = addressSwitchType != 1

fun WatermarkLocationInfoWrapper.isAltitudeVisible(): Boolean = altitudeSwitchType != 1

fun WatermarkLocationInfoWrapper.isLatLngVisible(): Boolean = latLngSwitchType != 1

fun WeatherInfoWrapper.isWeatherVisible(): Boolean = switchType != 1

/**
 * timeType picks the pattern, and data is read as epoch milliseconds because it goes through
 * Date(long).
 */
fun TimeWrapper.formatTime(): String = TimeStampFormatter.format(timeType, Date(data))

fun WatermarkLocationInfo.formatAddress(): String = displayAddr ?: ""

/**
 * A null or empty altitude yields ""; otherwise the altitude text is passed on with the unit "m".
 */
fun WatermarkLocationInfo.formatAltitude(): String =
    if (altitude.isNullOrEmpty()) "" else dkdwsyc_2.dkdwsya(altitude, "m")

fun WatermarkLocationInfo.formatLatLng(): String {
    // An exact 0.0 on either axis blanks the whole pair, so latitude 0.0 with longitude 151.2
    // gives "".
    if (latitude == 0.0 || longitude == 0.0) return ""
    return buildString {
        when {
            // The sign becomes a hemisphere letter, so -33.9, 151.2 gives "33.9°S 151.2°E".
            latitude > 0.0 -> append("${latitude}°N")
            latitude < 0.0 -> append("${-latitude}°S")
            else -> append("${latitude}°")
        }
        append(" ")
        when {
            longitude > 0.0 -> append("${longitude}°E")
            longitude < 0.0 -> append("${-longitude}°W")
            else -> append("${longitude}°")
        }
    }
}

fun WeatherInfo.formatWeather(): String {
    // The temperature is used only when there is a phenomenon, so "Sunny" and 25 give "Sunny 25℃".
    return if (hasPhenomenon()) "$phenomenon $temperature℃"
    else "未知"
}

fun WeatherInfo.hasPhenomenon(): Boolean = !phenomenon.isNullOrEmpty()

// Property forms of the switch checks above, as some templates read them.
@get:JvmName("isTimeVisibleProperty")
val TimeWrapper.isTimeVisible: Boolean get() = isTimeVisible()

/**
 * A property getter named is... keeps its own name on the JVM, so without JvmName it would clash
 * with the extension function of the same signature.
 */
@get:JvmName("isAddressVisibleProperty")
val WatermarkLocationInfoWrapper.isAddressVisible: Boolean get() = isAddressVisible()

@get:JvmName("isAltitudeVisibleProperty")
val WatermarkLocationInfoWrapper.isAltitudeVisible: Boolean get() = isAltitudeVisible()

@get:JvmName("isLatLngVisibleProperty")
val WatermarkLocationInfoWrapper.isLatLngVisible: Boolean get() = isLatLngVisible()

@get:JvmName("isWeatherVisibleProperty")
val WeatherInfoWrapper.isWeatherVisible: Boolean get() = isWeatherVisible()

@get:JvmName("hasPhenomenonProperty")
val WeatherInfo.hasPhenomenon: Boolean get() = hasPhenomenon()

// Argument forms of the formatters above.
@JvmName("formatTimeOf")
fun formatTime(time: TimeWrapper): String = time.formatTime()

/**
 * The argument form and the extension form both compile to a static method taking the receiver
 * type, so each needs a distinct JvmName.
 */
@JvmName("formatWeatherOf")
fun formatWeather(weatherInfo: WeatherInfo): String = weatherInfo.formatWeather()

@JvmName("formatAddressOf")
fun formatAddress(info: WatermarkLocationInfo): String = info.formatAddress()

/** The address text of a state's location. */
@JvmName("formatStateAddressOf")
fun formatAddress(state: com.syderia.model.state.WatermarkUiState<*>): String = state.location.data.formatAddress()

@JvmName("formatLatLngOf")
fun formatLatLng(info: WatermarkLocationInfo): String = info.formatLatLng()

@JvmName("formatAltitudeOf")
fun formatAltitude(info: WatermarkLocationInfo): String = info.formatAltitude()

/**
 * This extension and formatAddress(state) above compile to the same static signature, so they get
 * different JvmNames.
 */
@JvmName("formatStateAddress")
fun com.syderia.model.state.WatermarkUiState<*>.formatAddress(): String = location.data.formatAddress()

/** [TimeWrapper.isTimeVisible] in call form. */
@JvmName("isTimeVisibleOf")
fun isTimeVisible(time: TimeWrapper): Boolean = time.isTimeVisible()

/** [WeatherInfoWrapper.isWeatherVisible] in call form. */
@JvmName("isWeatherVisibleOf")
fun isWeatherVisible(weather: WeatherInfoWrapper): Boolean = weather.isWeatherVisible()

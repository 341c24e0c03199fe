/*
 * Extension functions on WatermarkUiState that forward the same state to a formatter object's
 * format and return its string unchanged.
 */
package statetext

import app.watermark.text.AddressText
import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationText
import app.watermark.text.WeatherText
import com.syderia.model.state.WatermarkUiState

/** Receiver forms of the state texts. */
fun WatermarkUiState<*>.weatherText(): String = WeatherText.format(this)

fun WatermarkUiState<*>.latLngText(): String = LocationCoordsText.format(this)

fun WatermarkUiState<*>.altitudeText(): String = LocationText.format(this)

fun WatermarkUiState<*>.addressText(): String = AddressText.format(this)

/*
 * Lets Java call AddressText.format to get the formatted address of a state's location data.
 */
package app.watermark.text

import app.watermark.util.formatAddress
import com.syderia.model.state.WatermarkUiState

/** The address text of a state, beside LocationText (altitude) and LocationCoordsText (lat/lng). */
object AddressText {
    @JvmStatic
    fun format(state: WatermarkUiState<*>): String = state.location.data.formatAddress()
}

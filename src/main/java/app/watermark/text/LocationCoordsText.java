/*
 * Passes the location data of a WatermarkUiState to WatermarkFormatKt.formatLatLng and returns its
 * string.
 */
package app.watermark.text;

import com.syderia.model.state.WatermarkUiState;

import app.watermark.util.WatermarkFormatKt;

public final class LocationCoordsText {
    public static String format(WatermarkUiState watermarkUiState) {
        return WatermarkFormatKt.formatLatLng(watermarkUiState.getLocation().getData());
    }
}

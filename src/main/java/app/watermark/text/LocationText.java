/*
 * Passes the location data of a WatermarkUiState to WatermarkFormatKt.formatAltitude and returns
 * its string.
 */
package app.watermark.text;

import com.syderia.model.state.WatermarkUiState;

import app.watermark.util.WatermarkFormatKt;

public final class LocationText {
    public static String format(WatermarkUiState watermarkUiState) {
        return WatermarkFormatKt.formatAltitude(watermarkUiState.getLocation().getData());
    }
}

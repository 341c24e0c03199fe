/*
 * Passes the weather data of a WatermarkUiState to WatermarkFormatKt.formatWeather and returns its
 * string.
 */
package app.watermark.text;

import com.syderia.model.state.WatermarkUiState;

import app.watermark.util.WatermarkFormatKt;

public final class WeatherText {
    public static String format(WatermarkUiState watermarkUiState) {
        return WatermarkFormatKt.formatWeather(watermarkUiState.getWeather().getData());
    }
}

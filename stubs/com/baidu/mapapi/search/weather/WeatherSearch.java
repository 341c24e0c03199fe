// Stand-in for the Baidu search SDK (not served): weather answered from the place file's
// "weather <adCode> <phenomenon> <temperature>" lines (com.baidu.standin.Places);
// RESULT_NOT_FOUND for a district it does not hold. Main-looper callback.
package com.baidu.mapapi.search.weather;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.standin.Places;

public class WeatherSearch {
    private OnGetWeatherResultListener listener;
    private boolean destroyed;

    private WeatherSearch() {}

    public static WeatherSearch newInstance() { return new WeatherSearch(); }

    public void setWeatherSearchResultListener(OnGetWeatherResultListener listener) { this.listener = listener; }

    public boolean request(WeatherSearchOption option) {
        if (destroyed || option == null) return false;
        // The answer comes from the local place file rather than Baidu's weather service, and the
        // option's data, language and server types are not read.
        Places.Weather w = Places.weather(option.districtId);
        WeatherResult r = new WeatherResult();
        if (w == null) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            WeatherSearchRealTime now = new WeatherSearchRealTime();
            now.phenomenon = w.phenomenon;
            now.temperature = w.temperature;
            r.realTimeWeather = now;
        }
        Places.post(() -> { if (listener != null && !destroyed) listener.onGetWeatherResultListener(r); });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}

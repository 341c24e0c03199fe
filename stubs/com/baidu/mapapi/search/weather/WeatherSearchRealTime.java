// Stand-in for the Baidu search SDK (not served): current weather of a district.
package com.baidu.mapapi.search.weather;

public class WeatherSearchRealTime {
    String phenomenon;
    int temperature;

    public String getPhenomenon() { return phenomenon; }

    public int getTemperature() { return temperature; }
}

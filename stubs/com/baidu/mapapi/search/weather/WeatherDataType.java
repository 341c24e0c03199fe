// Stand-in for the Baidu search SDK (not served): which weather data to ask for.
package com.baidu.mapapi.search.weather;

public enum WeatherDataType { WEATHER_DATA_TYPE_ALL }

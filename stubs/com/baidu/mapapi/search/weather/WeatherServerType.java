// Stand-in for the Baidu search SDK (not served): weather server (domestic).
package com.baidu.mapapi.search.weather;

public enum WeatherServerType { WEATHER_SERVER_TYPE_DEFAULT }

// Stand-in for the Baidu search SDK (not served): a weather request for a district (adCode).
package com.baidu.mapapi.search.weather;

import com.baidu.mapapi.search.base.LanguageType;

public class WeatherSearchOption {
    String districtId;
    WeatherDataType dataType = WeatherDataType.WEATHER_DATA_TYPE_ALL;
    LanguageType languageType = LanguageType.LanguageTypeChinese;
    WeatherServerType serverType = WeatherServerType.WEATHER_SERVER_TYPE_DEFAULT;

    public WeatherSearchOption weatherDataType(WeatherDataType type) { this.dataType = type; return this; }
    public WeatherSearchOption languageType(LanguageType type) { this.languageType = type; return this; }
    public WeatherSearchOption serverType(WeatherServerType type) { this.serverType = type; return this; }
    public WeatherSearchOption districtID(String districtId) { this.districtId = districtId; return this; }
}

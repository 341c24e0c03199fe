/*
 * Gives clock-in watermark view models shared JSON parsing and sends every location, weather and
 * reset event into one abstract updateLocationAndWeather call. Each event supplies its new value
 * and takes the other value from the current source flow state, so subclasses only define how the
 * two are combined.
 */
package com.syderia.widget.clockin.viewmodel

import com.google.gson.reflect.TypeToken
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.GsonHolder
import com.syderia.model.state.WatermarkUiState
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.clockin.model.ClockInModel

/**
 * 打卡相机水印基类
 */
abstract class BaseClockInWatermarkViewModel : BaseWatermarkViewModel<ClockInModel>() {

    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<ClockInModel> {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds data as
        // ClockInModel rather than a generic map.
        return GsonHolder.gson.fromJson(
            watermarkJsonInfo,
            object : TypeToken<WatermarkUiState<ClockInModel>>() {}.type
        )
    }

    override fun applyLocation(info: WatermarkLocationInfo) {
        updateLocationAndWeather(info, getSourceFlow().value.weather.data)
    }

    override fun resetState() {
        updateLocationAndWeather(
            getSourceFlow().value.location.data,
            getSourceFlow().value.weather.data
        )
    }

    abstract override fun updateLocationAndWeather(locationInfo: WatermarkLocationInfo, info: WeatherInfo)

    override fun onWeatherUpdated(info: WeatherInfo) {
        updateLocationAndWeather(getSourceFlow().value.location.data, info)
    }
}

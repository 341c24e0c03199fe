/*
 * Drives a festival watermark whose state, backed by a FestivalModel, lives in sourceFlow. The
 * state starts from a title row built from the constructor's title, or is restored from JSON.
 * createItems turns that state into editable rows, and applyItems writes the rows' switch types
 * back into the time, weather, location and map-control sections. Location, weather, item and
 * reset updates all end in refreshDisplayItems, which rebuilds the rendered items list and stores
 * the location and weather it was given.
 */
package com.syderia.widget.festival.viewmodel

import androidx.constraintlayout.core.state.dkdwsyb_2

import com.google.gson.reflect.TypeToken
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.GsonHolder
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.TimeInfoFormatter
import com.syderia.common.ext.getString
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.MapControlInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.ui.edit.model.WatermarkItemInfo
import com.syderia.ui.edit.model.WatermarkTimeInfo
import com.syderia.ui.edit.model.createLogoItem
import com.syderia.ui.edit.model.findType1Item
import com.syderia.ui.edit.model.findType2Item
import com.syderia.ui.edit.model.findType9Item
import com.syderia.ui.edit.model.fromCustomContent
import com.syderia.ui.edit.model.updateTimeFromItem
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.festival.model.FestivalModel
import com.xaldxs.timegps.camera.R

import app.location.text.LocationMessages
import locationtext.withLocationLevel
import app.watermark.text.LocationInfoUtils
import app.watermark.text.WeatherText
import app.watermark.util.formatAddress
import app.watermark.util.formatTime
import app.watermark.util.formatWeather
import app.watermark.util.isAddressVisible
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible

import customitem.CustomItemBuilder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

// 节日水印
class FestivalWatermarkViewModel(
    val title: String
) : BaseWatermarkViewModel<FestivalModel>() {

    /**
     * Rows come in a fixed order: custom content, logo, stored title, time, weather, address, then
     * a custom item. The type numbers 0, 2 and 1 are what the findType1Item and findType2Item
     * lookups in applyItems match on.
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        val value = sourceFlow.value
        // This fallback text is only shown when addressText comes back empty.
        val locationText = LocationMessages.locationStatusText()
        val addressText = dkdwsyb_2.dkdwsya(value)
        return arrayListOf(
            value.customContent.fromCustomContent(),
            createLogoItem(),
            value.data.title,
            WatermarkItemInfo(
                name = getString(R.string.time),
                switchType = value.time.switchType,
                editable = value.time.editable,
                type = 0,
                extra = TimeInfoFormatter.format(WatermarkTimeInfo(value.time.timeType, value.time.data))
            ),
            WatermarkItemInfo(
                content = WeatherText.format(value),
                name = getString(R.string.weather),
                switchType = value.weather.switchType,
                type = 2
            ),
            // 地址为空时显示默认文案；仅在已有地址或定位不可用时允许编辑
            WatermarkItemInfo(
                content = addressText.ifEmpty { locationText },
                switchType = value.location.addressSwitchType,
                editable = addressText.isNotEmpty() || !LocationAvailability.isAvailable(),
                type = 1,
                name = getString(R.string.address)
            ),
            CustomItemBuilder.createCustomItem(value)
        )
    }

    /**
     * This is the state used before any JSON restore. Only the title row is filled, with
     * switchType 2 and type 7, and every other section keeps the FestivalModel defaults.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<FestivalModel>> {
        val defaultData = FestivalModel(
            title = WatermarkItemInfo(
                name = getString(R.string.title),
                content = title,
                switchType = 2,
                type = 7
            )
        )
        return MutableStateFlow(WatermarkUiState(data = defaultData))
    }

    /**
     * The anonymous TypeToken subclass keeps the generic FestivalModel argument for Gson. A plain
     * class literal would lose it to erasure.
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String) =
        GsonHolder.gson.fromJson<WatermarkUiState<FestivalModel>>(
            watermarkJsonInfo,
            object : TypeToken<WatermarkUiState<FestivalModel>>() {}.type
        )

    /**
     * Only the location changes here. The current weather is passed back unchanged, so
     * refreshDisplayItems rewrites it with the same value.
     */
    public override fun applyLocation(location: WatermarkLocationInfo) {
        val currentWeather = sourceFlow.value.weather.data
        refreshDisplayItems(location = location, weather = currentWeather)
    }

    public override fun applyItems(dataList: List<WatermarkItemInfo>) {
        // MutableStateFlow.update may rerun this lambda if another update races it, so it only
        // reads value and dataList and returns a copy.
        sourceFlow.update { value ->
            val timeInfo = dataList.updateTimeFromItem(value)
            // Stored weather data is kept, and only the switch type is taken from the type-2 row.
            val weatherInfo = value.weather.copy(data = value.weather.data, switchType = dataList.findType2Item().switchType)
            val mergedLocation = LocationInfoUtils.mergeLocation(value, value.location.data)
            // The address switch comes from the type-1 row. The data is whatever mergeLocation
            // derives from the current state.
            val locationInfo = value.location.copy(
                data = mergedLocation,
                addressSwitchType = dataList.findType1Item().switchType
            )
            // Map control is rebuilt from the type-9 row's switch type alone.
            val mapControl = MapControlInfo(dataList.findType9Item().switchType)
            value.copy(
                time = timeInfo,
                location = locationInfo,
                weather = weatherInfo,
                mapControl = mapControl
            )
        }
        // This runs after the first update has finished, so it reads the freshly written location
        // and weather before doing its own second update.
        refreshDisplayItems(
            location = sourceFlow.value.location.data,
            weather = sourceFlow.value.weather.data
        )
    }

    /**
     * Nothing is cleared here. The items list is rebuilt from the stored location and weather.
     */
    public override fun resetState() {
        refreshDisplayItems(
            location = sourceFlow.value.location.data,
            weather = sourceFlow.value.weather.data
        )
    }

    /**
     * Stores the new weather and re-renders. The location is only passed through withLocationLevel
     * again.
     */
    override fun onWeatherUpdated(weatherInfo: WeatherInfo) {
        refreshDisplayItems(
            location = sourceFlow.value.location.data,
            weather = weatherInfo
        )
    }

    /**
     * Items appear in time, weather, address order, and hidden sections are skipped. For example,
     * with weather hidden the list holds two entries, time and address. The time entry carries no
     * title.
     */
    private fun refreshDisplayItems(
        location: WatermarkLocationInfo,
        weather: WeatherInfo
    ) {
        sourceFlow.update { value ->
            val locationInfo = location.withLocationLevel()
            // This is used when the formatted address is empty, so a visible address section never
            // shows a blank description.
            val locationText = LocationMessages.locationStatusText()
            val items = buildList {
                //时间
                if (value.time.isTimeVisible()) add(
                    WatermarkInfo(
                        description = value.time.formatTime()
                    )
                )
                //天气
                if (value.weather.isWeatherVisible()) add(
                    WatermarkInfo(
                        title = getString(R.string.weather),
                        description = formatWeather(
                            weatherInfo = weather
                        )
                    )
                )
                //地址
                if (value.location.isAddressVisible()) add(
                    WatermarkInfo(
                        title = getString(R.string.address),
                        description = locationInfo.formatAddress()
                            .ifEmpty { locationText }
                    )
                )
            }
            // The leveled location and the given weather are stored with the items, so the stored
            // data matches the text just rendered.
            value.copy(
                location = value.location.copy(
                    data = locationInfo
                ),
                weather = value.weather.copy(
                    data = weather
                ),
                items = items
            )
        }
    }
}

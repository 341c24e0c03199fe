/*
 * Drives a work-report watermark by holding a WatermarkUiState<WorkModel3> in stateFlow, turning
 * it into the editor's item list and turning edited items back into state. createInitialState
 * seeds the title, topic, content and remark items, and parseWatermarkInfo restores the same state
 * type from JSON. updateItems writes the switches and texts from the edited list into the state,
 * then calls updateLocationAndWeather, which rebuilds dataList, the titled lines drawn on the
 * watermark, from the visibility checks plus the given location and weather. The two lists are
 * linked by itemType numbers: updateItems finds topic by 1004 and content by 1005, the values set
 * in createInitialState.
 */
package com.syderia.widget.work.viewmodel

import androidx.constraintlayout.core.state.dkdwsyb_2
import com.google.gson.reflect.TypeToken
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.GsonHolder
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.TimeInfoFormatter
import com.syderia.common.ext.ToastUtils
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.MapControlInfo
import com.syderia.model.state.WatermarkLocationInfoWrapper
import com.syderia.model.state.WatermarkUiState
import com.syderia.ui.edit.model.WatermarkItemInfo
import com.syderia.ui.edit.model.WatermarkTimeInfo
import com.syderia.ui.edit.model.createDefaultItem
import com.syderia.ui.edit.model.createLogoItem
import com.syderia.ui.edit.model.findAddressItem
import com.syderia.ui.edit.model.findAltitudeItem
import com.syderia.ui.edit.model.findLatLngItem
import com.syderia.ui.edit.model.findMapItem
import com.syderia.ui.edit.model.findRemarkItem
import com.syderia.ui.edit.model.findTitleItem
import com.syderia.ui.edit.model.findWeatherItem
import com.syderia.ui.edit.model.isOpen
import com.syderia.ui.edit.model.updateTimeFromItem
import com.syderia.widget.work.model.WorkModel3
import com.xaldxs.timegps.camera.R
import customitem.CustomItemBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.location.text.LocationMessages
import locationtext.withLocationLevel
import com.syderia.widget.base.BaseWatermarkViewModel
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.formatTime
import app.watermark.util.formatWeather
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible
import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationInfoUtils
import app.watermark.text.LocationText
import app.watermark.text.WeatherText

/**
 * Specialises BaseWatermarkViewModel for WorkModel3, whose four items (title, topic, content,
 * remark) are stored as whole WatermarkItemInfo objects and handed to the editor unchanged.
 */
class WorkWatermarkViewModel3 : BaseWatermarkViewModel<WorkModel3>() {

    /**
     * Builds the editable item list from the current state.
     */
    override fun getItems(): ArrayList<WatermarkItemInfo> {
        // The location status message is the fallback text when the address or the lat/lng text
        // comes out empty.
        var addressText = LocationMessages.locationStatusText()
        val stateValue = stateFlow.value
        // The address string read from the current state fills the address item, and whether it is
        // empty also decides that item's isEditable flag.
        val address = dkdwsyb_2.dkdwsya(stateValue)
        val watermarkLogo = stateValue.customContent.createLogoItem()
        // Editor order is logo, default, title, topic, time, content, weather, address, lat/lng,
        // altitude, remark, custom. The built items carry itemType 0 for time, 2 for weather, 1
        // for address, 3 for lat/lng and 4 for altitude. The address item is editable when an
        // address exists or when LocationAvailability reports location as unavailable. For
        // example, an empty address with location available shows the status text and cannot be
        // edited. An empty altitude shows the "unknown" string.
        return arrayListOf(
            watermarkLogo,
            createDefaultItem(),
            stateValue.data.title,
            stateValue.data.topic,
            WatermarkItemInfo(
                switchType = stateValue.time.switchType,
                isEditable = stateValue.time.editable,
                itemType = 0,
                itemTitle = ToastUtils.getString2(R.string.time),
                extraContent = TimeInfoFormatter.format(
                    WatermarkTimeInfo(stateValue.time.timeType, stateValue.time.data)
                ),
            ),
            stateValue.data.content,
            WatermarkItemInfo(
                switchType = stateValue.weather.switchType,
                itemType = 2,
                itemTitle = ToastUtils.getString2(R.string.weather),
                content = WeatherText.format(stateValue),
            ),
            WatermarkItemInfo(
                switchType = stateValue.location.addressSwitchType,
                itemType = 1,
                itemTitle = ToastUtils.getString2(R.string.address),
                content = address.ifEmpty { addressText },
                isEditable = address.isNotEmpty() || !LocationAvailability.isAvailable()
            ),
            WatermarkItemInfo(
                switchType = stateValue.location.latLngSwitchType,
                itemType = 3,
                itemTitle = ToastUtils.getString2(R.string.lat_lng),
                content = LocationCoordsText.format(stateValue).ifEmpty { addressText }
            ),
            WatermarkItemInfo(
                switchType = stateValue.location.altitudeSwitchType,
                itemType = 4,
                itemTitle = ToastUtils.getString2(R.string.altitude),
                content = LocationText.format(stateValue).ifEmpty { ToastUtils.getString2(R.string.unknown) }
            ),
            stateValue.data.remark,
            CustomItemBuilder.build(stateValue),
        )
    }

    /**
     * Lat/lng and altitude start with switchType 1 and the title with 2. maxItemCount is 6 for the
     * title, 20 for the topic and 30 for the content, and none is set for the remark. The topic
     * and content itemTypes 1004 and 1005 must match the lookups in updateItems.
     */
    override fun createInitialState(): MutableStateFlow<WatermarkUiState<WorkModel3>> {
        return MutableStateFlow(
            WatermarkUiState(
                location = WatermarkLocationInfoWrapper(
                    latLngSwitchType = 1,
                    altitudeSwitchType = 1
                ),
                data = WorkModel3(
                    title = WatermarkItemInfo(
                        switchType = 2,
                        isEditable = true,
                        itemType = 7,
                        itemTitle = ToastUtils.getString2(R.string.title),
                        content = ToastUtils.getString2(R.string.work_report),
                        tips = ToastUtils.getString2(R.string.input_title_hint),
                        maxItemCount = 6
                    ),
                    content = WatermarkItemInfo(
                        itemType = 1005,
                        itemTitle = ToastUtils.getString2(R.string.work_content),
                        switchType = 1,
                        isEditable = true,
                        tips = ToastUtils.getString2(R.string.work_content_tips),
                        maxItemCount = 30
                    ),
                    topic = WatermarkItemInfo(
                        switchType = 1,
                        isEditable = true,
                        itemType = 1004,
                        itemTitle = ToastUtils.getString2(R.string.work_topic),
                        tips = ToastUtils.getString2(R.string.work_topi_tips),
                        maxItemCount = 20
                    ),
                    remark = WatermarkItemInfo(
                        itemType = 5,
                        itemTitle = ToastUtils.getString2(R.string.remark),
                        switchType = 1,
                        tips = ToastUtils.getString2(R.string.input_remark_hint),
                        isEditable = true,
                    ),
                ),
            )
        )
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds
     * WorkModel3 and WatermarkUiState fields instead of generic maps. Malformed JSON makes Gson
     * throw.
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<WorkModel3> {
        return GsonHolder.gson.fromJson<WatermarkUiState<WorkModel3>>(
            watermarkJsonInfo,
            object : TypeToken<WatermarkUiState<WorkModel3>>() {}.type
        )
    }

    /**
     * Applies the edited items to the state, then refreshes the watermark content.
     */
    override fun updateItems(dataList: List<WatermarkItemInfo>) {
        // StateFlow.update may run this lambda more than once if another writer races it, so it
        // only computes a new state from its argument.
        stateFlow.update { state ->
            val time = updateTimeFromItem(dataList, state)
            // Only the switch is taken from the edited list. The weather data already in the state
            // is kept.
            val weather = state.weather.copy(
                switchType = findWeatherItem(dataList).switchType
            )
            // Location data is re-merged from the current state, while the lat/lng, altitude and
            // address switches come from their edited items. MapControlInfo is rebuilt with only
            // the map item's switch.
            state.copy(
                location = state.location.copy(
                    addressSwitchType = findAddressItem(dataList).switchType,
                    data = LocationInfoUtils.mergeLocation(
                        state,
                        state.location.data
                    ),
                    latLngSwitchType = findLatLngItem(dataList).switchType,
                    altitudeSwitchType = findAltitudeItem(dataList).switchType
                ),
                time = time,
                weather = weather,
                mapControl = MapControlInfo(
                    switchType = findMapItem(dataList).switchType
                ),
                data = WorkModel3(
                    title = findTitleItem(dataList),
                    topic = dataList.first { it.itemType == 1004 },
                    content = dataList.first { it.itemType == 1005 },
                    remark = findRemarkItem(dataList)
                )
            )
        }
        // This runs after the update so that it reads the state just written. That regenerates
        // dataList from the new switches and texts; without it the watermark would keep showing
        // the old lines.
        updateLocationAndWeather(
            stateFlow.value.location.data,
            stateFlow.value.weather.data
        )
    }

    /**
     * Visibility and text come from oldState, but location and weather come from the arguments.
     * The new dataList and both arguments are stored together in one update.
     */
    override fun updateLocationAndWeather(info: WatermarkLocationInfo, weatherInfo: WeatherInfo)  {
        stateFlow.update { oldState ->
            val location = info.withLocationLevel()
            // The location passed through withLocationLevel replaces the stored location data, and
            // the same value is used below for lat/lng and altitude.
            val newLocation = oldState.location.copy(data = location)
            var addressText = LocationMessages.locationStatusText()
            // Lines are added in a fixed order: topic, time, address, content, weather, lat/lng,
            // altitude, remark. This differs from the editor order, where content follows time.
            val contentDataList = mutableListOf<WatermarkInfo>()
            // Open text items with empty content fall back to their hint string. For example, an
            // empty open topic shows the work_topi_tips text.
            if (oldState.data.topic.isOpen()) {
                val title = ToastUtils.getString2(R.string.work_topic)
                var content = oldState.data.topic.content
                if (content.isEmpty()) {
                    content = ToastUtils.getString2(R.string.work_topi_tips)
                }
                val data = WatermarkInfo(
                    title = title,
                    content = content
                )
                contentDataList.add(data)
            }
            if (oldState.time.isTimeVisible()) {
                val title = ToastUtils.getString2(R.string.time)
                val data = WatermarkInfo(
                    title = title,
                    content = oldState.time.formatTime()
                )
                contentDataList.add(data)
            }
            // The address line takes its text from getAddressText rather than from the info
            // argument.
            if (oldState.location.isAddressVisible()) {
                val title = ToastUtils.getString2(R.string.address)
                val data = WatermarkInfo(
                    title = title,
                    content = getAddressText()
                )
                contentDataList.add(data)
            }

            if (oldState.data.content.isOpen()) {
                val title = ToastUtils.getString2(R.string.work_content)
                var content = oldState.data.content.content
                if (content.isEmpty()) {
                    content = ToastUtils.getString2(R.string.work_content_tips)
                }
                val data = WatermarkInfo(
                    title = title,
                    content = content,
                )
                contentDataList.add(data)
            }
            // The weather line is formatted from the weatherInfo argument, not from the weather
            // data held in oldState.
            if (oldState.weather.isWeatherVisible()) {
                val title = ToastUtils.getString2(R.string.weather)
                val data = WatermarkInfo(
                    title = title,
                    content = weatherInfo.formatWeather()
                )
                contentDataList.add(data)
            }
            // Empty lat/lng text falls back to the same location status message used in getItems.
            if (oldState.location.isLatLngVisible()) {
                val lab = ToastUtils.getString2(R.string.lat_lng)
                val data = WatermarkInfo(
                    title = lab,
                    content = location.formatLatLng().ifEmpty { addressText }
                )
                contentDataList.add(data)
            }

            if (oldState.location.isAltitudeVisible()) {
                val lab = ToastUtils.getString2(R.string.altitude)
                val data = WatermarkInfo(
                    title = lab,
                    content = location.formatAltitude().ifEmpty { ToastUtils.getString2(R.string.unknown) }
                )
                contentDataList.add(data)
            }
            // An empty remark falls back to remark_tips, while the editor's remark hint is
            // input_remark_hint.
            if (oldState.data.remark.isOpen()) {
                val lab = ToastUtils.getString2(R.string.remark)
                var content = oldState.data.remark.content
                if (content.isEmpty()) {
                    content = ToastUtils.getString2(R.string.remark_tips)
                }
                val data = WatermarkInfo(
                    title = lab,
                    content = content
                )
                contentDataList.add(data)
            }
            // Switches and item texts are left as they were. Only the location data, dataList and
            // weather data change.
            oldState.copy(
                location = newLocation,
                dataList =  contentDataList,
                weather = oldState.weather.copy(
                    data = weatherInfo
                )
            )
        }
    }

}

/*
 * Builds and keeps the UI state for a work watermark whose model holds a title, a duty officer and
 * a remark. The state starts from createInitialStateFlow or is restored from JSON by
 * parseWatermarkInfo. buildWatermarkItems turns the state into the editor's item list, and
 * applyWatermarkItems reads an edited list back into stateFlow, matching items by their itemType
 * codes. Each apply then calls updateLocationAndWeather, which rebuilds infoList, the title and
 * content pairs drawn on the watermark, from the visibility switches and the current location and
 * weather.
 */
package com.syderia.widget.work.viewmodel

import com.google.gson.reflect.TypeToken
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import app.watermark.text.AddressText
import com.syderia.common.ext.GsonHolder
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.TimeInfoFormatter
import com.syderia.common.ext.ToastUtils
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.MapControlInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.ui.edit.model.WatermarkItemInfo
import com.syderia.ui.edit.model.WatermarkTimeInfo
import com.syderia.ui.edit.model.createLogoItem
import com.syderia.ui.edit.model.findType1Item
import com.syderia.ui.edit.model.findType2Item
import com.syderia.ui.edit.model.findType3Item
import com.syderia.ui.edit.model.findType4Item
import com.syderia.ui.edit.model.findType5Item
import com.syderia.ui.edit.model.findType7Item
import com.syderia.ui.edit.model.findType9Item
import com.syderia.ui.edit.model.fromCustomContent
import com.syderia.ui.edit.model.isSwitchEnabled
import com.syderia.ui.edit.model.updateTimeFromItem
import com.syderia.widget.work.model.WorkModel2
import com.xaldxs.timegps.camera.R
import customitem.CustomItemBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import locationtext.locationStatusText
import locationtext.withLocationLevel
import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationInfoUtils
import app.watermark.text.LocationText
import app.watermark.text.WeatherText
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

/**
 * 工作水印ViewModel
 * 专门处理工作水印的业务逻辑和状态管理
 */
class WorkWatermarkViewModel2 :
    BaseWatermarkViewModel<WorkModel2>() {

    /**
     * The title uses itemType 7 and personName uses 1003, and applyWatermarkItems looks them up
     * again by these codes, so a code changed here must also be changed there. maxLength limits
     * input to 6 characters for the title and 10 for the officer name. The remark gives no
     * switchType or content, so it takes the constructor defaults.
     */
    override fun createInitialStateFlow(): MutableStateFlow<WatermarkUiState<WorkModel2>> {
        // 工作类型的特殊初始化
        val workModel2 = WorkModel2(
            title = WatermarkItemInfo(
                title = ToastUtils.getString2(R.string.title),
                content = ToastUtils.getString2(R.string.inspection_records),
                hint = ToastUtils.getString2(R.string.input_title_hint),
                itemType = 7,
                switchType = 2,
                editable = true,
                maxLength = 6
            ),
            personName = WatermarkItemInfo(
                title = ToastUtils.getString2(R.string.duty_officer),
                hint = ToastUtils.getString2(R.string.duty_officer_tips),
                switchType = 1,
                editable = true,
                itemType = 1003,
                maxLength = 10
            ),
            remark = WatermarkItemInfo(
                title = ToastUtils.getString2(R.string.remark),
                itemType = 5,
                hint = ToastUtils.getString2(R.string.input_remark_hint),
                editable = true
            )
        )
        return MutableStateFlow(
            WatermarkUiState(
                data = workModel2
            )
        )
    }

    /**
     * The anonymous TypeToken keeps the generic WorkModel2 argument, so Gson builds a WorkModel2
     * for data instead of an untyped map.
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<WorkModel2> {
        return GsonHolder.gson.fromJson(watermarkJsonInfo, object : TypeToken<WatermarkUiState<WorkModel2>>() {}.type)
    }

    /**
     * Reads one snapshot of stateFlow.value and gives a fixed order: custom content, logo, title,
     * officer, time, weather, address, lat-lng, altitude, remark, custom items. An empty address
     * or empty coordinates fall back to the location status text, and an empty altitude falls back
     * to the unknown string. For example, if the address is still empty and location is available,
     * the address row shows the status text and editable is false.
     */
    override fun buildWatermarkItems(): ArrayList<WatermarkItemInfo> {
        val status = locationStatusText()
        val state = stateFlow.value
        val address = AddressText.format(state)
        return arrayListOf(
            fromCustomContent(state.customContent),
            createLogoItem(),
            state.data.title,
            state.data.personName,
            WatermarkItemInfo(
                title = ToastUtils.getString2(R.string.time),
                switchType = state.time.switchType,
                editable = state.time.editable,
                displayContent = TimeInfoFormatter.format(
                    WatermarkTimeInfo(
                        timeType = state.time.timeType,
                        time = state.time.data
                    )
                ),
                itemType = 0
            ),
            WatermarkItemInfo(
                title = ToastUtils.getString2(R.string.weather),
                content = WeatherText.format(state),
                itemType = 2,
                switchType = state.weather.switchType,
            ),
            WatermarkItemInfo(
                title = ToastUtils.getString2(R.string.address),
                content = address.ifEmpty { status },
                itemType = 1,
                // 地址为空且定位可用时不可编辑
                editable = address.isNotEmpty() || !LocationAvailability.isAvailable(),
                switchType = state.location.addressSwitchType,
            ),
            WatermarkItemInfo(
                title = ToastUtils.getString2(R.string.lat_lng),
                content = LocationCoordsText.format(state).ifEmpty { status },
                itemType = 3,
                switchType = state.location.latLngSwitchType,
            ),
            WatermarkItemInfo(
                title = ToastUtils.getString2(R.string.altitude),
                content = LocationText.format(state).ifEmpty { ToastUtils.getString2(R.string.unknown) },
                itemType = 4,
                switchType = state.location.altitudeSwitchType,
            ),
            state.data.remark,
            CustomItemBuilder.build(state)
        )
    }

    /**
     * Each findTypeNItem call and the first lookup expect the matching item in dataList. first
     * throws NoSuchElementException if no item has itemType 1003. The whole state is rebuilt
     * inside update, so the new time, weather, location, map and model fields are set together in
     * one step.
     */
    override fun applyWatermarkItems(dataList: List<WatermarkItemInfo>) {
        stateFlow.update { currentState ->
            val time = updateTimeFromItem(dataList, currentState)

            // Only the weather switch comes from the edited list. The weather data stays as it
            // was.
            val weather = currentState.weather.copy(
                switchType = dataList.findType2Item().switchType,
            )

            // Location data is merged with the current state through mergeLocation. The address,
            // lat-lng and altitude switches come from items of types 1, 3 and 4.
            val location = currentState.location.let{ location->
                location.copy(
                    data = LocationInfoUtils.mergeLocation(currentState, location.data),
                    addressSwitchType = dataList.findType1Item().switchType,
                    latLngSwitchType = dataList.findType3Item().switchType,
                    altitudeSwitchType = dataList.findType4Item().switchType
                )
            }

            // A new MapControlInfo replaces the old one. It carries only the switch from the type
            // 9 item, and its other fields take constructor defaults.
            val map = MapControlInfo(
                switchType = dataList.findType9Item().switchType
            )
            currentState.copy(
                location = location,
                weather = weather,
                time = time,
                map = map,
                data = currentState.data.copy(
                    title = dataList.findType7Item(),
                    personName = dataList.first { it.itemType == 1003 },
                    remark = dataList.findType5Item()
                )
            )
        }
        // Runs after update has returned, so infoList is rebuilt from the switches just written.
        // It passes the state's own location and weather data back in.
        updateLocationAndWeather(stateFlow.value.location.data, stateFlow.value.weather.data)
    }

    /**
     * Builds infoList in a fixed order: officer, time, weather, address, lat-lng, altitude,
     * remark. Each entry is added only when its switch or visibility check passes. The title is
     * never added here. The new location and weather data are stored together with the list.
     */
    override fun updateLocationAndWeather(info: WatermarkLocationInfo, weatherInfo: WeatherInfo) {
        stateFlow.update { currentState ->
            val locationInfo = info.withLocationLevel()
            val status = locationStatusText()
            
            // 构建水印信息列表
            val infoList = mutableListOf<WatermarkInfo>()
            
            if (currentState.data.personName.isSwitchEnabled()) {
                // An enabled but empty officer name shows the hint text, so the watermark line is
                // never blank.
                val value = currentState.data.personName.content.ifEmpty { ToastUtils.getString2(R.string.duty_officer_tips) }
                infoList.add(WatermarkInfo(content = value, title = ToastUtils.getString2(R.string.duty_officer)))
            }
            if (currentState.time.isTimeVisible()) {
                val value = currentState.time.formatTime()
                infoList.add(WatermarkInfo(content = value, title = ToastUtils.getString2(R.string.time)))
            }
            if (currentState.weather.isWeatherVisible()) {
                val value = weatherInfo.formatWeather()
                infoList.add(WatermarkInfo(content = value, title = ToastUtils.getString2(R.string.weather)))
            }
            if (currentState.location.isAddressVisible()) {
                // The address comes from getAddressText rather than from the info argument. The
                // coordinates and altitude below use locationInfo.
                val value = getAddressText()
                infoList.add(WatermarkInfo(content = value, title = ToastUtils.getString2(R.string.address)))
            }
            if (currentState.location.isLatLngVisible()) {
                // An empty coordinate string falls back to the same status text used in
                // buildWatermarkItems.
                val value = locationInfo.formatLatLng().ifEmpty { status }
                infoList.add(WatermarkInfo(content = value, title = ToastUtils.getString2(R.string.lat_lng)))
            }
            if (currentState.location.isAltitudeVisible()) {
                // An empty altitude shows the unknown string, as in the editor row.
                val value = locationInfo.formatAltitude().ifEmpty { ToastUtils.getString2(R.string.unknown) }
                infoList.add(WatermarkInfo(content = value, title = ToastUtils.getString2(R.string.altitude)))
            }
            if (currentState.data.remark.isSwitchEnabled()) {
                // An enabled but empty remark shows the remark_tips text instead of nothing.
                val value = currentState.data.remark.content.ifEmpty { ToastUtils.getString2(R.string.remark_tips) }
                infoList.add(WatermarkInfo(content = value, title = ToastUtils.getString2(R.string.remark)))
            }
            
            // 更新StateFlow状态
            currentState.copy(
                location = currentState.location.copy(data = locationInfo),
                weather = currentState.weather.copy(data = weatherInfo),
                infoList = infoList.toList()
            )
        }
    }

}

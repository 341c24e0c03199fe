/*
 * Keeps the UI state for one work watermark and turns it into two outputs: editable rows for the
 * edit screen and title/content pairs drawn on the watermark. The state starts with fixed
 * defaults, or can be rebuilt from JSON through Gson. After an edit, updateItems folds the rows
 * back into the shared uiState flow and then calls updateLocationAndWeather. That call rebuilds
 * the drawn pairs from the new switches, so the two state writes must happen in that order.
 */
package com.syderia.widget.work.viewmodel

import app.watermark.text.AddressText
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
import com.syderia.model.state.WeatherInfoWrapper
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
import com.syderia.widget.work.model.WorkModel1
import com.xaldxs.timegps.camera.R
import customitem.CustomItemBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.location.text.LocationInfoUtils
import app.location.text.LocationMessages
import app.watermark.text.LocationText as AltitudeText
import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationInfoUtils as LocationMerger
import app.watermark.text.WeatherText
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.formatTime
import app.watermark.util.formatWeather
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible
import com.syderia.widget.base.BaseWatermarkViewModel

/**
 * 工作水印视图模型
 * 管理工作水印的状态和业务逻辑
 */
class WorkWatermarkViewModel1 : BaseWatermarkViewModel<WorkModel1>() {

    /**
     * 构建水印项目列表
     */
    override fun buildWatermarkItems(): ArrayList<WatermarkItemInfo> {
        // The same location status text is the fallback for both an empty address and empty
        // coordinates.
        val defaultLocationText = LocationMessages.locationStatusText()
        // Every row is built from this one state snapshot, so the rows agree even if uiState
        // changes while they are built.
        val currentState = uiState.value
        val locationText = AddressText.format(currentState)
        val customItem = fromCustomContent(currentState.customContent)
        val logoItem = createLogoItem()
        val titleItem = currentState.data.title
        val personNumberItem = currentState.data.personNumber
        val contentItem = currentState.data.content
        // The address row can be edited only when an address exists or location is unavailable;
        // with empty text while location is available, it shows the status text and stays
        // read-only.
        val locationItem = WatermarkItemInfo(
            title = ToastUtils.getString(R.string.meeting_address),
            content = locationText.ifEmpty { defaultLocationText },
            switchType = currentState.location.addressSwitchType,
            editable = locationText.isNotEmpty() || !LocationAvailability.isAvailable(),
            itemType = 1
        )
        val remarkItem = currentState.data.remark
        // The time row gets its display text by formatting a WatermarkTimeInfo built from the
        // stored time type and data, and it keeps the stored editable flag.
        val timeItem = WatermarkItemInfo(
            title = ToastUtils.getString(R.string.time),
            displayText = TimeInfoFormatter.format(
                WatermarkTimeInfo(
                    timeType = currentState.time.timeType,
                    data = currentState.time.data
                )
            ),
            switchType = currentState.time.switchType,
            editable = currentState.time.editable,
            itemType = 0
        )
        // Weather has no fallback text, so an empty formatted result stays empty.
        val weatherItem = WatermarkItemInfo(
            title = ToastUtils.getString(R.string.weather),
            content = WeatherText.format(currentState),
            switchType = currentState.weather.switchType,
            itemType = 2
        )
        // Empty coordinates fall back to the shared location status text rather than to the
        // unknown string used for altitude.
        val latLngItem = WatermarkItemInfo(
            title = ToastUtils.getString(R.string.lat_lng),
            content = LocationCoordsText.format(currentState).ifEmpty { defaultLocationText },
            switchType = currentState.location.latLngSwitchType,
            itemType = 3
        )
        // An altitude that formats to an empty string shows the unknown resource string instead.
        val altitudeText = AltitudeText.format(currentState)
            .ifEmpty { ToastUtils.getString(R.string.unknown) }
        val altitudeItem = WatermarkItemInfo(
            title = ToastUtils.getString(R.string.altitude),
            content = altitudeText,
            switchType = currentState.location.altitudeSwitchType,
            itemType = 4
        )
        // The list always holds twelve entries in this fixed order, and the result of
        // CustomItemBuilder.build comes last.
        return arrayListOf(
            customItem,
            logoItem,
            titleItem,
            personNumberItem,
            contentItem,
            locationItem,
            timeItem,
            weatherItem,
            latLngItem,
            altitudeItem,
            remarkItem,
            CustomItemBuilder.build(currentState)
        )
    }

    /**
     * 创建初始UI状态
     */
    override fun createInitialUiState(): MutableStateFlow<WatermarkUiState<WorkModel1>> {
        // Only the latLng, altitude and weather switches are changed from their wrapper defaults,
        // each to 1, while the title switch is set to 2; the maxLength limits are 6 for the title,
        // 10 for the person number and 30 for the content.
        return MutableStateFlow(
            WatermarkUiState(
                location = WatermarkLocationInfoWrapper(
                    latLngSwitchType = 1,
                    altitudeSwitchType = 1
                ),
                weather = WeatherInfoWrapper(switchType = 1),
                data = WorkModel1(
                    title = WatermarkItemInfo(
                        title = ToastUtils.getString(R.string.title),
                        content = ToastUtils.getString(R.string.meeting_records),
                        switchType = 2,
                        editable = true,
                        itemType = 7,
                        hint = ToastUtils.getString(R.string.input_title_hint),
                        maxLength = 6
                    ),
                    remark = WatermarkItemInfo(
                        title = ToastUtils.getString(R.string.remark),
                        editable = true,
                        itemType = 5,
                        hint = ToastUtils.getString(R.string.input_remark_hint)
                    ),
                    personNumber = WatermarkItemInfo(
                        title = ToastUtils.getString(R.string.meeting_people_number),
                        editable = true,
                        itemType = 1001,
                        hint = ToastUtils.getString(R.string.meeting_people_number_tips),
                        maxLength = 10
                    ),
                    content = WatermarkItemInfo(
                        title = ToastUtils.getString(R.string.meeting_content),
                        editable = true,
                        itemType = 1002,
                        hint = ToastUtils.getString(R.string.meeting_content_tip),
                        maxLength = 30
                    )
                )
            )
        )
    }

    /**
     * 解析水印信息
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<WorkModel1>? {
        // The anonymous TypeToken subclass keeps the generic WorkModel1 argument at runtime, which
        // Gson needs in order to build WorkModel1 instead of a generic map.
        val type = object : TypeToken<WatermarkUiState<WorkModel1>>() {}.type
        // Malformed JSON makes Gson throw rather than return null.
        return GsonHolder.gson.fromJson(watermarkJsonInfo, type)
    }

    /**
     * 更新水印项目
     */
    override fun updateItems(dataList: List<WatermarkItemInfo>) {
        // MutableStateFlow.update retries its lambda when the value changes at the same time, so
        // the block only computes a new state and has no side effects.
        uiState.update { state ->
            val newTimeInfo = updateTimeFromItem(dataList, state)
            // Only the weather switch is taken from the edited rows; the stored weather data is
            // kept.
            val weatherInfo = state.weather.copy(
                switchType = dataList.findType2Item().switchType
            )
            // Location data is merged with the current state before the three location switches
            // are copied from their matching rows.
            val locationInfo =
                state.location.copy(
                    data = LocationMerger.mergeLocation(
                        state,
                        state.location.data
                    ),
                    addressSwitchType = dataList.findType1Item().switchType,
                    latLngSwitchType = dataList.findType3Item().switchType,
                    altitudeSwitchType = dataList.findType4Item().switchType
                )
            // Map control is rebuilt from scratch on every update, so it keeps only the switch of
            // the row that findType9Item returns.
            val mapControlInfo = MapControlInfo(dataList.findType9Item().switchType)

            val titleInfo = dataList.findType7Item()
            // 1001：参会人数，1002：会议内容
            val personNumber = dataList.first { it.itemType == 1001 }
            // first throws NoSuchElementException if dataList has no row with itemType 1001 or
            // 1002, so callers must pass the full list built by buildWatermarkItems.
            val content = dataList.first { it.itemType == 1002 }
            val remark = dataList.findType5Item()
            // The four work rows replace the stored ones as whole objects, including their
            // content, switch and limits.
            val workData = WorkModel1(
                title = titleInfo,
                personNumber = personNumber,
                content = content,
                remark = remark
            )

            // Fields not named here, such as infos and customContent, carry over unchanged until
            // the next call rebuilds infos.
            state.copy(
                location = locationInfo,
                weather = weatherInfo,
                time = newTimeInfo,
                mapControl = mapControlInfo,
                data = workData
            )
        }
        // This must run after the update above, because it reads the freshly stored location and
        // weather data and rebuilds infos from the new switches.
        updateLocationAndWeather(
            uiState.value.location.data,
            uiState.value.weather.data
        )
    }

    /**
     * 更新位置和天气信息
     */
    override fun updateLocationAndWeather(
        info: WatermarkLocationInfo,
        weatherInfo: WeatherInfo
    ) {
        // Rebuilds the drawn pairs from scratch on each call and stores the given location and
        // weather data along with them.
        uiState.update { state ->
            val normalizedInfo = LocationInfoUtils.withLocationLevel(info)
            val defaultLocationText = LocationMessages.locationStatusText()
            val newInfos = mutableListOf<WatermarkInfo>()
            // Each enabled work field is added with its hint text as the fallback; for example, an
            // enabled person number with empty content shows the person number tips string.
            if (state.data.personNumber.isSwitchEnabled()) {
                newInfos.add(
                    WatermarkInfo(
                        title = ToastUtils.getString(R.string.meeting_people_number),
                        content = state.data.personNumber.content
                            .ifEmpty { ToastUtils.getString(R.string.meeting_people_number_tips) }
                    )
                )
            }
            if (state.data.content.isSwitchEnabled()) {
                newInfos.add(
                    WatermarkInfo(
                        title = ToastUtils.getString(R.string.meeting_content),
                        content = state.data.content.content
                            .ifEmpty { ToastUtils.getString(R.string.meeting_content_tip) }
                    )
                )
            }
            // The address content comes from getAddressText, not from the info passed in, so it
            // reflects what that method reads.
            if (state.location.isAddressVisible()) {
                newInfos.add(
                    WatermarkInfo(
                        title = ToastUtils.getString(R.string.meeting_address),
                        content = getAddressText()
                    )
                )
            }

            // The pairs follow this order: person number, content, address, time, weather,
            // coordinates, altitude, remark. Title, logo and custom rows are never added here.
            if (state.time.isTimeVisible()) {
                newInfos.add(
                    WatermarkInfo(
                        title = ToastUtils.getString(R.string.time),
                        content = state.time.formatTime()
                    )
                )
            }

            // 天气信息
            if (state.weather.isWeatherVisible()) {
                // The text is formatted from the weatherInfo argument, while visibility still
                // follows the switch already in state.
                newInfos.add(
                    WatermarkInfo(
                        title = ToastUtils.getString(R.string.weather),
                        content = weatherInfo.formatWeather()
                    )
                )
            }

            // 经纬度信息
            if (state.location.isLatLngVisible()) {
                // The visibility check reads the stored switch, but the text comes from the
                // normalized argument, so a new fix shows up even before it is stored.
                val latLngText = normalizedInfo.formatLatLng()
                newInfos.add(
                    WatermarkInfo(
                        title = ToastUtils.getString(R.string.lat_lng),
                        content = latLngText.ifEmpty { defaultLocationText }
                    )
                )
            }

            // 海拔信息
            if (state.location.isAltitudeVisible()) {
                // An altitude that formats to an empty string falls back to the unknown string,
                // the same as the edit row.
                val altitude = normalizedInfo.formatAltitude()
                newInfos.add(
                    WatermarkInfo(
                        title = ToastUtils.getString(R.string.altitude),
                        content = altitude.ifEmpty { ToastUtils.getString(R.string.unknown) }
                    )
                )
            }

            if (state.data.remark.isSwitchEnabled()) {
                newInfos.add(
                    WatermarkInfo(
                        title = ToastUtils.getString(R.string.remark),
                        content = state.data.remark.content.ifEmpty {
                            // The remark uses its own tips string as the fallback, not the input
                            // hint set in the initial state.
                            ToastUtils.getString(R.string.remark_tips)
                        }
                    )
                )
            }
            // Location and weather data are replaced together with infos, so the stored data
            // matches what the pairs were built from.
            state.copy(
                location = state.location.copy(
                    data = normalizedInfo
                ),
                infos = newInfos,
                weather = state.weather.copy(data = weatherInfo)
            )
        }
    }
}

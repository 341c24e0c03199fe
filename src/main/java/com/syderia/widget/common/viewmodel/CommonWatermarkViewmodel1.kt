/*
 * Drives the plain timestamp watermark by seeding a state flow, turning the editor's item list
 * into state, and turning state into the rows drawn on the picture. createItems builds the
 * editable list from the current state. applyItems writes the user's choices back and then calls
 * render. render derives watermarkInfos from the stored switches plus the given location and
 * weather. All three work on the same flow from getSourceFlow, so render has to run after any
 * switch change or the drawn rows stay stale.
 */
package com.syderia.widget.common.viewmodel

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
import com.syderia.model.state.TimeWrapper
import com.syderia.model.state.WatermarkLocationInfoWrapper
import com.syderia.model.state.WatermarkUiState
import com.syderia.ui.edit.model.WatermarkItemInfo
import com.syderia.ui.edit.model.WatermarkTimeInfo
import com.syderia.ui.edit.model.createLogoItem
import com.syderia.ui.edit.model.findType1Item
import com.syderia.ui.edit.model.findType2Item
import com.syderia.ui.edit.model.findType3Item
import com.syderia.ui.edit.model.findType4Item
import com.syderia.ui.edit.model.findType5Item
import com.syderia.ui.edit.model.findType9Item
import com.syderia.ui.edit.model.fromCustomContent
import com.syderia.ui.edit.model.isSwitchEnabled
import com.syderia.ui.edit.model.updateTimeFromItem
import com.syderia.widget.common.model.CommonModel

import app.watermark.location.LocationWeatherWatermark
import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationInfoUtils
import app.watermark.text.LocationText
import app.watermark.text.WeatherText
import app.location.text.LocationMessages
import locationtext.withLocationLevel
import app.watermark.util.formatAddress
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible
import customitem.CustomItemBuilder

import com.xaldxs.timegps.camera.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * 普通时间戳水印
 */
class CommonWatermarkViewmodel1 : LocationWeatherWatermark<CommonModel>() {

    /**
     * The starting state sets lat/lng and altitude switch types to 1, the time switch type to 2,
     * and an editable remark of type 5 with a localized name and hint; every other field keeps its
     * constructor default.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<CommonModel>> {
        val locationState =
            WatermarkLocationInfoWrapper(latLngSwitchType = 1, altitudeSwitchType = 1)
        val timeState = TimeWrapper(switchType = 2)
        val model = CommonModel(
            remark = WatermarkItemInfo(
                editable = true,
                type = 5,
                name = ToastUtils.getString2(R.string.remark),
                hint = ToastUtils.getString2(R.string.input_remark_hint),
            ),
        )
        return MutableStateFlow(
            WatermarkUiState(
                location = locationState,
                time = timeState,
                data = model,
            ),
        )
    }

    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<CommonModel> =
        GsonHolder.gson.fromJson(watermarkJsonInfo,object : TypeToken<WatermarkUiState<CommonModel>>() {}.type)

    /**
     * Copies the edited items' switch states into state in one update, passes the current location
     * data through LocationInfoUtils.mergeLocation, and replaces the remark with the edited remark
     * item. The number in each findType helper's name matches the type value createItems gives
     * that row, e.g. findType3Item and the lat/lng row of type 3.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        getSourceFlow().update { state ->
            state.copy(
                time = dataList.updateTimeFromItem(state),
                weather = state.weather.copy(switchType = dataList.findType2Item().switchType),
                location = state.location.copy(
                    data = LocationInfoUtils.mergeLocation(
                        state,
                        state.location.data
                    ),
                    addressSwitchType = dataList.findType1Item().switchType,
                    latLngSwitchType = dataList.findType3Item().switchType,
                    altitudeSwitchType = dataList.findType4Item().switchType,
                ),
                mapControl = MapControlInfo(switchType = dataList.findType9Item().switchType),
                data = state.data.copy(remark = dataList.findType5Item())
            )
        }
        // Reading value after update sees the new state, so this rebuilds watermarkInfos from the
        // switches just stored.
        render(
            getSourceFlow().value.location.data,
            getSourceFlow().value.weather.data
        )
    }

    /**
     * Replaces location data with its withLocationLevel form, stores the weather, and rebuilds
     * watermarkInfos in a fixed order: address, lat/lng, altitude, remark. Each row appears only
     * when its switch allows it.
     */
    override fun render(locationInfo: WatermarkLocationInfo, info: WeatherInfo) {
        getSourceFlow().update { state ->
            val display = locationInfo.withLocationLevel()
            // This is the fallback text for the address and lat/lng rows when their formatted
            // strings are empty; the altitude row falls back to the unknown string instead.
            val message = LocationMessages.locationStatusText()
            val items = buildList {
                if (state.location.isAddressVisible()) {
                    add(
                        WatermarkInfo(
                            R.drawable.ic_watermark_location,
                            display.formatAddress().ifEmpty { message },
                        )
                    )
                }
                if (state.location.isLatLngVisible()) {
                    add(
                        WatermarkInfo(
                            R.drawable.ic_watermark_lat_and_lng,
                            display.formatLatLng().ifEmpty { message },
                        )
                    )
                }
                if (state.location.isAltitudeVisible()) {
                    add(
                        WatermarkInfo(
                            R.drawable.ic_watermark_altitude,
                            display.formatAltitude().ifEmpty { ToastUtils.getString2(R.string.unknown) },
                        )
                    )
                }
                // The remark row is the only one that carries a label. For example, with the
                // remark enabled, its content empty and the other three rows hidden, the result is
                // one row showing the remark tips text under the remark label.
                if (state.data.remark.isSwitchEnabled()) {
                    val label = ToastUtils.getString2(R.string.remark)
                    add(
                        WatermarkInfo(
                            R.drawable.ic_remark,
                            state.data.remark.content.ifEmpty { ToastUtils.getString2(R.string.remark_tips) },
                            label,
                        )
                    )
                }
            }
            // Storing display rather than locationInfo means later reads of location.data, such as
            // the next applyItems, see the level-adjusted location.
            state.copy(
                location = state.location.copy(data = display),
                weather = state.weather.copy(data = info),
                watermarkInfos = items,
            )
        }
    }

    /**
     * Builds the editor list in this order: custom content, logo, time, weather, address, lat/lng,
     * altitude, the stored remark, and the CustomItemBuilder item. List order differs from type
     * order, because weather (type 2) comes before address (type 1).
     */
    override fun createItems() = arrayListOf<WatermarkItemInfo>().apply {
        val statusMessage = LocationMessages.locationStatusText()
        // Every row reads this one snapshot, so all rows reflect the same state.
        val value = getSourceFlow().value
        // The address is formatted once and used for both the row text and its editable flag. For
        // example, an empty address while location is available shows the status message and is
        // not editable; a non-empty address, or unavailable location, makes the row editable.
        val address = AddressText.format(value)
        add(value.customContent.fromCustomContent())
        // 1.logo
        add(createLogoItem())
        // 2. 随时间变化的时间
        add(
            WatermarkItemInfo(
                type = 0,
                name = ToastUtils.getString2(R.string.time),
                switchType = value.time.switchType,
                editable = value.time.editable,
                timeContent = TimeInfoFormatter.format(
                    WatermarkTimeInfo(
                        value.time.timeType,
                        value.time.data,
                        false
                    )
                ),
            )
        )
        // 3. 随天气变化的天气
        add(
            WatermarkItemInfo(
                type = 2,
                name = ToastUtils.getString2(R.string.weather),
                content = WeatherText.format(value),
                switchType = value.weather.switchType,
            )
        )
        // 4. 随定位变化的地址
        add(
            WatermarkItemInfo(
                type = 1,
                name = ToastUtils.getString2(R.string.address),
                content = address.ifEmpty { statusMessage },
                editable = address.isNotEmpty() || !LocationAvailability.isAvailable(),
                switchType = value.location.addressSwitchType,
            )
        )
        // 5. 经纬度
        add(
            WatermarkItemInfo(
                type = 3,
                name = ToastUtils.getString2(R.string.lat_lng),
                content = LocationCoordsText.format(value).ifEmpty { statusMessage },
                switchType = value.location.latLngSwitchType,
            )
        )
        // 6. 随定位变化的海拔
        add(
            WatermarkItemInfo(
                type = 4,
                name = ToastUtils.getString2(R.string.altitude),
                content = LocationText.format(value)
                    .ifEmpty { ToastUtils.getString2(R.string.unknown) },
                switchType = value.location.altitudeSwitchType,
            )
        )
        // 7. 用户自定义
        add(value.data.remark)
        // 8. 新自定义信息
        add(CustomItemBuilder.build(value))
    }
}

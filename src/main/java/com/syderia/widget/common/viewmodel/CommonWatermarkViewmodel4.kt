/*
 * Keeps the UI state of a location-and-weather watermark that also carries a remark, and turns
 * that state into drawn watermark lines and editable items. The state lives in a single source
 * flow: createStateFlow seeds it, and parseWatermarkInfo can rebuild it from JSON. render writes
 * the current location and weather into the state and rebuilds the watermark list from the
 * visibility switches. createItems reads the state into a typed item list for editing, and
 * applyItems writes the edited items back by type and then calls render, so the drawn lines follow
 * the new switches.
 */
package com.syderia.widget.common.viewmodel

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
import com.syderia.model.state.WeatherInfoWrapper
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
import com.syderia.widget.base.BaseWatermarkViewModel
import app.watermark.location.LocationWeatherWatermark
import com.syderia.widget.common.model.CommonModel
import customitem.CustomItemBuilder

import app.watermark.text.LocationText as AltitudeText
import app.watermark.text.LocationCoordsText
import app.watermark.text.WeatherText
import app.watermark.text.LocationInfoUtils as WatermarkLocationInfoUtils

import app.location.text.LocationMessages
import app.location.text.LocationInfoUtils

import app.watermark.util.formatAddress
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible

import com.xaldxs.timegps.camera.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class CommonWatermarkViewmodel4 : LocationWeatherWatermark<CommonModel>() {
    /**
     * Seeds defaults: lat/lng and altitude switchType 1, weather switchType 2, and an editable
     * type-5 remark item with a hint; the other fields keep the constructor defaults of the
     * wrapper classes.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<CommonModel>> {
        return MutableStateFlow(
            WatermarkUiState(
                location = WatermarkLocationInfoWrapper(latLngSwitchType = 1, altitudeSwitchType = 1),
                weather = WeatherInfoWrapper(switchType = 2),
                data = CommonModel(
                    remark = WatermarkItemInfo(
                        type = 5, switchName = ToastUtils.getString2(R.string.remark), switchType = 1, editEnable = true,
                        editHintText = ToastUtils.getString2(R.string.input_remark_hint)
                    )
                )
            )
        )
    }

    /**
     * The anonymous TypeToken subclass keeps the CommonModel type argument at runtime, so Gson
     * builds data as CommonModel rather than as a generic map.
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<CommonModel> {
        return GsonHolder.gson.fromJson(watermarkJsonInfo, object : TypeToken<WatermarkUiState<CommonModel>>() {}.type)
    }

    /**
     * Runs inside update, so the new watermark list, the processed location and the weather are
     * swapped in together; the lines are added in a fixed order: address, lat/lng, altitude,
     * remark.
     */
    override fun render(locationInfo: WatermarkLocationInfo, info: WeatherInfo) = getSourceFlow().update { s ->
        val processed = LocationInfoUtils.withLocationLevel(locationInfo)
        // Computed once and shared: an empty address or an empty lat/lng both show this status
        // text, while an empty altitude shows the unknown string instead.
        val fallback = LocationMessages.locationStatusText()
        val watermarks = buildList {
            if (s.location.isAddressVisible()) add(WatermarkInfo(text = processed.formatAddress().ifEmpty { fallback }, imageId = R.drawable.ic_watermark_location))
            if (s.location.isLatLngVisible()) add(WatermarkInfo(text = processed.formatLatLng().ifEmpty { fallback }, imageId = R.drawable.ic_watermark_lat_and_lng))
            if (s.location.isAltitudeVisible()) add(WatermarkInfo(text = processed.formatAltitude().ifEmpty { ToastUtils.getString2(R.string.unknown) }, imageId = R.drawable.ic_watermark_altitude))

            // The remark line is the only one given a tag, and an empty remark shows the remark
            // tips text rather than a blank line.
            if (s.data.remark.isSwitchEnabled()) add(WatermarkInfo(imageId = R.drawable.ic_remark, text = s.data.remark.content.ifEmpty { ToastUtils.getString2(R.string.remark_tips) }, tag = ToastUtils.getString2(R.string.remark)))
        }
        // The location is stored after withLocationLevel has processed it, while the weather is
        // stored exactly as it was passed in.
        s.copy(
            location = s.location.copy(data = processed),
            watermarks = watermarks,
            weather = s.weather.copy(data = info),
        )
    }

    /**
     * Items are matched by type: 1 address, 3 lat/lng, 4 altitude, 2 weather, 9 map control and 5
     * remark; data is replaced by a new CommonModel that holds only the type-5 item.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        getSourceFlow().update { s ->
            s.copy(
                location = s.location.copy(
                    data = WatermarkLocationInfoUtils.mergeLocation(s, s.location.data),
                    addressSwitchType = dataList.findType1Item().switchType,
                    latLngSwitchType = dataList.findType3Item().switchType,
                    altitudeSwitchType = dataList.findType4Item().switchType,
                ),

                weather = s.weather.copy(
                    switchType = dataList.findType2Item().switchType,
                ),
                controlInfo = MapControlInfo(dataList.findType9Item().switchType),
                data = CommonModel(
                    remark = dataList.findType5Item(),
                ),
                time = updateTimeFromItem(dataList, s)
            )
        }
        // Reads the value just written by update, so the watermark lines are rebuilt with the new
        // switches; without this call the old visibility would stay on screen.
        render(getSourceFlow().value.location.data, getSourceFlow().value.weather.data)
    }


    /**
     * Builds items in this order: custom content, logo, weather (2), time (0), address (1),
     * lat/lng (3), altitude (4), remark, and the custom builder item; the type numbers are what
     * applyItems later looks up.
     */
    override fun createItems() = arrayListOf<WatermarkItemInfo>().also { list ->
        val data = getSourceFlow().value
        val status = LocationMessages.locationStatusText()
        // An empty result here makes the address item fall back to the status text and ties its
        // editability to location availability.
        val address = dkdwsyb_2.dkdwsya(data)
        val latLng = LocationCoordsText.format(data).ifEmpty { status }
        list.add(data.customContent.fromCustomContent())
        list.add(createLogoItem())
        list.add(
            WatermarkItemInfo(
                switchName = ToastUtils.getString2(R.string.weather),
                switchType = data.weather.switchType,
                type = 2,
                content = WeatherText.format(data)
            )
        )
        list.add(
            WatermarkItemInfo(
                switchName = ToastUtils.getString2(R.string.time),
                switchType = data.time.switchType,
                editEnable = data.time.editable,
                type = 0,
                timeContent = TimeInfoFormatter.format(WatermarkTimeInfo(data.time.timeType, data.time.data))
            )
        )
        list.add(
            WatermarkItemInfo(
                switchName = ToastUtils.getString2(R.string.address),
                switchType = data.location.addressSwitchType,
                // Editable once an address is known, or when location is not available
                editEnable = address.isNotEmpty() || !LocationAvailability.isAvailable(),
                type = 1,
                content = address.ifEmpty { status }
            )
        )
        list.add(
            WatermarkItemInfo(
                switchName = ToastUtils.getString2(R.string.lat_lng),
                switchType = data.location.latLngSwitchType,
                type = 3,
                content = latLng
            )
        )
        list.add(
            WatermarkItemInfo(
                switchName = ToastUtils.getString2(R.string.altitude),
                switchType = data.location.altitudeSwitchType,
                type = 4,
                content = AltitudeText.format(data).ifEmpty { ToastUtils.getString2(R.string.unknown) }
            )
        )
        // The stored remark item is passed through as it is, so its content and switch survive a
        // round trip through applyItems.
        list.add(data.data.remark)
        list.add(CustomItemBuilder.build(data))
    }

}

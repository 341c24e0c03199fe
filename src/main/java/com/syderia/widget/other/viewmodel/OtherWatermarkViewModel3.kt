/*
 * Builds and keeps the watermark state for a title, time and address template. createStateFlow
 * seeds the state and parseState restores it from JSON. createItems turns the current state into
 * an ordered list of editable items, and applyItems writes edits from such a list back into the
 * state. applyItems then calls renderLocationWeather, which stores the resolved location and
 * weather and rebuilds the info rows shown on the watermark. Every method reads or updates the
 * same flow returned by getSourceFlow.
 */
package com.syderia.widget.other.viewmodel

import app.watermark.util.formatAddress
import app.watermark.util.isAddressVisible
import com.google.gson.reflect.TypeToken
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.GsonHolder
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.TimeInfoFormatter
import com.syderia.common.ext.getString2
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.MapControlInfo
import com.syderia.model.state.WatermarkLocationInfoWrapper
import com.syderia.model.state.WatermarkUiState
import com.syderia.model.state.WeatherInfoWrapper
import com.syderia.ui.edit.model.WatermarkItemInfo
import com.syderia.ui.edit.model.WatermarkTimeInfo
import com.syderia.ui.edit.model.createLogoItem
import com.syderia.ui.edit.model.findType1Item
import com.syderia.ui.edit.model.findType9Item
import com.syderia.ui.edit.model.fromCustomContent
import com.syderia.ui.edit.model.updateTimeFromItem
import com.syderia.widget.other.model.OtherModel3
import com.xaldxs.timegps.camera.R
import customitem.CustomItemBuilder
import app.watermark.text.LocationInfoUtils
import locationtext.locationStatusText
import locationtext.withLocationLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import watermark.location.base.BaseLocationWeatherView

class OtherWatermarkViewModel3 : BaseLocationWeatherView<OtherModel3>() {

    /**
     * Items come back in a fixed order: custom content, logo, title, time, address, then the item
     * from CustomItemBuilder.
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        val locationText = locationStatusText()
        val state = getSourceFlow().value
        val address = state.location.data.formatAddress()
        val customItem = fromCustomContent(state.customContent)
        val logoItem = createLogoItem()
        // Falls back to the default title when the user has not entered one
        val titleText = state.data.title.content.ifEmpty { "法院送达" }
        val titleItem = state.data.title.copy(content = titleText)
        val timeItem = WatermarkItemInfo(
            switchType = state.time.switchType,
            editable = state.time.editable,
            type = 0,
            dataName = R.string.time.getString2(),
            dataContent = TimeInfoFormatter.format(WatermarkTimeInfo(state.time.timeType, state.time.data)),
        )
        // If no address could be formatted, the location status text is shown instead.
        val addressText = address.ifEmpty { locationText }
        // The third argument is true when an address was formatted or when location is reported
        // unavailable. It is false only while location is available but no address has resolved
        // yet.
        val addressItem = WatermarkItemInfo(
            addressText,
            state.location.addressSwitchType,
            address.isNotEmpty() || !LocationAvailability.isAvailable(),
            1,
            R.string.address.getString2(),
        )
        return arrayListOf(
            customItem, logoItem, titleItem, timeItem, addressItem, CustomItemBuilder.build(state)
        )
    }

    /**
     * The starting state sets the lat/lng, altitude and weather switches to 1 and gives the title
     * item switch type 2 and type 7. Its content starts empty, so createItems shows the default
     * title.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<OtherModel3>> {
        return MutableStateFlow<WatermarkUiState<OtherModel3>>(
            WatermarkUiState<OtherModel3>(
                location = WatermarkLocationInfoWrapper(
                    latLngSwitchType = 1,
                    altitudeSwitchType = 1,
                ), weather = WeatherInfoWrapper(switchType = 1), data = OtherModel3(
                    title = WatermarkItemInfo(
                        switchType = 2,
                        type = 7,
                        dataName = R.string.title.getString2(),
                    )
                )
            )
        )
    }

    /**
     * The anonymous TypeToken keeps the generic OtherModel3 argument, so Gson builds the typed
     * model for the data field instead of a plain map.
     */
    override fun parseState(watermarkJsonInfo: String): WatermarkUiState<OtherModel3> {
        return GsonHolder.gson.fromJson(
            watermarkJsonInfo,
            object : TypeToken<WatermarkUiState<OtherModel3>>() {
            }.type
        )
    }

    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        getSourceFlow().update { state ->
            val timeWrapper = updateTimeFromItem(dataList, state)
            // The address switch is read from the type-1 item and the map control from the type-9
            // item. Time values come from updateTimeFromItem.
            val dataItem = dataList.findType1Item()

            state.copy(
                location = state.location.copy(
                    data = LocationInfoUtils.mergeLocation(state, state.location.data),
                    addressSwitchType = dataItem.switchType
                ),
                time = timeWrapper,
                mapControl = MapControlInfo(dataList.findType9Item().switchType)
            )
        }
        // This reads the value only after the update above has finished, so rendering sees the new
        // switch types.
        getSourceFlow().value.let { renderLocationWeather(it.location.data, it.weather.data) }
    }

    override fun renderLocationWeather(
        locationInfo: WatermarkLocationInfo, info: WeatherInfo,
    ) {
        // MutableStateFlow.update may run this lambda more than once under contention, so it only
        // builds a new copy of the state.
        getSourceFlow().update { state ->
            val resolvedInfo = locationInfo.withLocationLevel()
            val statusText = locationStatusText()

            val infos = mutableListOf<WatermarkInfo>()
            val locationData = state.location
            // The infos list is rebuilt on each call, so turning off address visibility drops the
            // address row. An empty formatted address falls back to the status text.
            if (locationData.isAddressVisible()) {
                val addrText = formatAddress(resolvedInfo).ifEmpty { statusText }
                infos.add(WatermarkInfo(R.drawable.ic_watermark_location, addrText))
            }
            state.copy(
                location = state.location.copy(data = resolvedInfo),
                infos = infos,
                weather = state.weather.copy(data = info)
            )
        }
    }
}

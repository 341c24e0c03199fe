/*
 * Keeps the editable state of a watermark whose items cover contract information, time, weather,
 * address, coordinates, altitude and a remark, held in the inherited sourceFlow. createStateFlow
 * seeds the defaults, and createItems turns the current state into the ordered list of edit items.
 * applyItems writes an edited list back into state and then calls render with the location and
 * weather already stored. render rebuilds infoList, the title and content pairs for the
 * switched-on rows, and saves the location and weather it was given. Both methods change state
 * through sourceFlow.update, so each change is applied to the latest value.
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
import com.syderia.widget.common.model.CommonModel2

import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationText
import app.watermark.text.WeatherText
import watermarktext.mergeLocation

import locationtext.locationStatusText as resolveLocationStatusText
import locationtext.withLocationLevel

import app.watermark.location.LocationWeatherWatermark

import app.watermark.util.formatAddress
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible

import customitem.CustomItemBuilder

import com.xaldxs.timegps.camera.R

import java.util.ArrayList

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class CommonWatermarkViewmodel2 : LocationWeatherWatermark<CommonModel2>() {


    /**
     * Reads one snapshot of sourceFlow and returns rows in a fixed order: custom content, logo,
     * time, contract, weather, address, coordinates, altitude, remark, then the CustomItemBuilder
     * item. The itemType values set here and in createStateFlow (0 time, 1 address, 2 weather, 3
     * coordinates, 4 altitude, 5 remark, 6 contract) are how rows are told apart when the edited
     * list comes back to applyItems.
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        // Fallback shown in both the address and coordinate rows when their formatted text is
        // empty, read once so both rows show the same status.
        val statusText = resolveLocationStatusText()

        val state = sourceFlow.value

        val locationText = dkdwsyb_2.dkdwsya(state)
        val customItem = fromCustomContent(state.customContent)
        val logoItem = createLogoItem()

        // The stored time is formatted with enableFormat turned off, and the switch and editable
        // flags are copied straight from state.time.
        val timeInfo = WatermarkItemInfo(
            title = ToastUtils.getString2(R.string.time),
            switchType = state.time.switchType,
            editable = state.time.editable,
            itemType = 0,
            data = TimeInfoFormatter.format(
                WatermarkTimeInfo(
                    timeType = state.time.timeType,
                    time = state.time.data,
                    enableFormat = false
                )
            )
        )

        // The contract and remark items live whole inside CommonModel2, so they are returned as
        // stored rather than rebuilt.
        val contentInfo = state.data.contract

        val weatherDesc = WeatherText.format(state)
        val weatherInfo = WatermarkItemInfo(
            content = weatherDesc,
            switchType = state.weather.switchType,
            itemType = 2,
            title = ToastUtils.getString2(R.string.weather)
        )

        // Editable when location text exists or location is not available. For example, empty text
        // while isAvailable is true gives editable false and the row shows statusText.
        val addressDesc = WatermarkItemInfo(
            content = locationText.ifEmpty { statusText },
            switchType = state.location.addressSwitchType,
            editable = locationText.isNotEmpty() || !LocationAvailability.isAvailable,
            itemType = 1,
            title = ToastUtils.getString2(R.string.address)
        )

        val latLngStr = LocationCoordsText.format(state)
        val latLngInfo = WatermarkItemInfo(
            content = latLngStr.ifEmpty { statusText },
            switchType = state.location.latLngSwitchType,
            itemType = 3,
            title = ToastUtils.getString2(R.string.lat_lng)
        )

        // An empty altitude falls back to the unknown string, not to the location status.
        val altitudeText = LocationText.format(state)
        val altitudeInfo = WatermarkItemInfo(
            content = altitudeText.ifEmpty { ToastUtils.getString2(R.string.unknown) },
            switchType = state.location.altitudeSwitchType,
            itemType = 4,
            title = ToastUtils.getString2(R.string.altitude)
        )

        val remarkInfo = state.data.remark

        return arrayListOf(
            customItem,
            logoItem,
            timeInfo,
            contentInfo,
            weatherInfo,
            addressDesc,
            latLngInfo,
            altitudeInfo,
            remarkInfo,
            CustomItemBuilder.build(state)
        )
    }

    /**
     * Coordinates, altitude, weather and remark switches start at 1, while the contract item sets
     * no switchType and is editable with a 20-character limit.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<CommonModel2>> =
        MutableStateFlow(
            WatermarkUiState(
                location = WatermarkLocationInfoWrapper(
                    latLngSwitchType = 1,
                    altitudeSwitchType = 1
                ),
                data = CommonModel2(
                    contract = WatermarkItemInfo(
                        title = ToastUtils.getString2(R.string.contract_information),
                        hint = ToastUtils.getString2(R.string.contract_information_tip),
                        maxLength = 20,
                        editable = true,
                        itemType = 6
                    ),
                    remark = WatermarkItemInfo(
                        title = ToastUtils.getString2(R.string.remark),
                        switchType = 1,
                        hint = ToastUtils.getString2(R.string.input_remark_hint),
                        editable = true,
                        itemType = 5
                    )
                ),
                weather = WeatherInfoWrapper(switchType = 1)
            )
        )

    /**
     * The anonymous TypeToken keeps the generic CommonModel2 argument, so Gson builds the typed
     * model rather than a generic map.
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<CommonModel2> =
        GsonHolder.gson.fromJson(
            watermarkJsonInfo,
            object : TypeToken<WatermarkUiState<CommonModel2>>() {}.type
        )

    /**
     * render is called after update so that it reads the new switch values. It then replaces
     * location.data again with its withLocationLevel result.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        sourceFlow.update { state ->
            val timeWrapper = dataList.updateTimeFromItem(state)
            val weather = state.weather.copy(
                switchType = dataList.findType2Item().switchType
            )
            // Location data goes through state.mergeLocation here, and render then stores its own
            // adjusted copy on top of it.
            val location =
                state.location.copy(
                    addressSwitchType = dataList.findType1Item().switchType,
                    latLngSwitchType = dataList.findType3Item().switchType,
                    altitudeSwitchType = dataList.findType4Item().switchType,
                    data = state.mergeLocation(state.location.data)
                )
            // A fresh MapControlInfo is built from the type 9 item, replacing any previous map
            // control state.
            val mapControl =
                MapControlInfo(dataList.findType9Item().switchType)
            // The contract is found with first, which throws NoSuchElementException when no item
            // has itemType 6.
            state.copy(
                data = CommonModel2(
                    // the contract item is the one with item type 6
                    contract = dataList.first { it.itemType == 6 },
                    remark = dataList.findType5Item()
                ),
                location = location,
                time = timeWrapper,
                weather = weather,
                mapControl = mapControl
            )
        }
        render(
            sourceFlow.value.location.data,
            sourceFlow.value.weather.data
        )
    }

    override fun render(
        locationInfo: WatermarkLocationInfo,
        weatherInfo: WeatherInfo
    ) {
        // Rows are added in the order contract, address, coordinates, altitude, remark. Weather is
        // stored in state but never becomes a row here.
        sourceFlow.update { state ->
            val safeLocation = locationInfo.withLocationLevel()
            val locationStatus = resolveLocationStatusText()
            val infoList = buildList<WatermarkInfo> {
                // An enabled contract with empty content shows the contract tip as its content
                // instead.
                if (state.data.contract.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.contract_information),
                            content = state.data.contract.content.ifEmpty { ToastUtils.getString2(R.string.contract_information_tip) }
                        )
                    )
                }
                // An empty address or coordinate string falls back to the location status, and an
                // empty altitude falls back to unknown.
                if (state.location.isAddressVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.address),
                            content = safeLocation.formatAddress().ifEmpty { locationStatus }
                        )
                    )
                }
                if (state.location.isLatLngVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.lat_lng),
                            content = safeLocation.formatLatLng().ifEmpty { locationStatus }
                        )
                    )
                }
                if (state.location.isAltitudeVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.altitude),
                            content = safeLocation.formatAltitude().ifEmpty { ToastUtils.getString2(R.string.unknown) }
                        )
                    )
                }
                // An enabled remark with empty content shows the remark tips string.
                if (state.data.remark.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.remark),
                            content = state.data.remark.content.ifEmpty { ToastUtils.getString2(R.string.remark_tips) }
                        )
                    )
                }
            }
            state.copy(
                location = state.location.copy(data = safeLocation),
                infoList = infoList,
                weather = state.weather.copy(data = weatherInfo)
            )
        }
    }
}

/*
 * Keeps the state of an inspection watermark in the inherited sourceFlow: a title, inspector,
 * inspection result and remark, together with time, weather, address, coordinates and altitude.
 * createStateFlow supplies the default state, and parseState restores a state from JSON.
 * createItems flattens the current state into an ordered list of editable items. applyItems writes
 * an edited list back into the state and then calls bindInfo. bindInfo stores the latest location
 * and weather and rebuilds dataList, the titled lines shown on the watermark, from the parts whose
 * switches are on.
 */
package com.syderia.widget.inspection.viewmodel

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
import com.syderia.widget.inspection.model.InspectionModel3
import com.xaldxs.timegps.camera.R
import customitem.CustomItemBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import locationtext.locationStatusText
import locationtext.withLocationLevel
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
import com.syderia.widget.base.BaseWatermarkViewModel
import app.watermark.info.WatermarkInfoWidget

/**
 * Gives the generic widget base its model type, so every state handled here is a WatermarkUiState
 * of InspectionModel3.
 */
class InspectionWatermarkViewModel3 :
    WatermarkInfoWidget<InspectionModel3>() {

    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<InspectionModel3>> {
        // Only the coordinate and altitude switch types are set on the initial location; the other
        // location fields keep the wrapper's defaults.
        val location = WatermarkLocationInfoWrapper(latLngSwitchType = 1, altitudeSwitchType = 1)

        val drowningPreventionPatrol = ToastUtils.getString2(R.string.drowning_prevention_patrol)
        val watermarkTitle = ToastUtils.getString2(R.string.title)

        // The title item uses itemType 7, which is the item findType7Item takes back in
        // applyItems, and starts with the patrol text as its content.
        val title = WatermarkItemInfo(
            content = drowningPreventionPatrol,
            switchType = 2,
            itemType = 7,
            title = watermarkTitle,
        )

        val remarkTitle = ToastUtils.getString2(R.string.remark)
        val remarkTips = ToastUtils.getString2(R.string.input_remark_hint)
        val remark = WatermarkItemInfo(
            switchType = 1,
            editable = true,
            itemType = 5,
            title = remarkTitle,
            tips = remarkTips,
        )

        val inspectorTitle = ToastUtils.getString2(R.string.inspector_2)
        val inspectorTips = ToastUtils.getString2(R.string.inspector_tips_2)
        // The inspector and inspection result use itemTypes 1003 and 1017, and applyItems finds
        // them by these exact numbers. Changing either number here without changing that lookup
        // makes its first call throw NoSuchElementException.
        val inspector = WatermarkItemInfo(
            editable = true,
            itemType = 1003,
            title = inspectorTitle,
            tips = inspectorTips,
            maxCount = 10,
        )
        val inspectionResultTitle = ToastUtils.getString2(R.string.inspection_result_2)
        val inspectionResultTips = ToastUtils.getString2(R.string.inspection_result_2_tips)
        val inspectionResult = WatermarkItemInfo(
            editable = true,
            itemType = 1017,
            title = inspectionResultTitle,
            tips = inspectionResultTips,
            maxCount = 30,
        )
        val state = InspectionModel3(
            title = title,
            inspectionResult = inspectionResult,
            inspector = inspector,
            remark = remark,
        )

        // Only data and location are given here; time, weather and the remaining fields take the
        // WatermarkUiState defaults.
        return MutableStateFlow(WatermarkUiState(data = state, location = location))
    }

    /**
     * Deserializes a saved state. The anonymous TypeToken keeps the generic InspectionModel3
     * argument, which a plain class token would lose. Gson returns null for empty input, which the
     * nullable return type passes on.
     */
    override fun parseState(watermarkJsonInfo: String): WatermarkUiState<InspectionModel3>? {
        return GsonHolder.gson.fromJson(
            watermarkJsonInfo,
            object : TypeToken<WatermarkUiState<InspectionModel3>>() {}.type
        )
    }

    /**
     * Builds the edit list from the current sourceFlow value. applyItems looks items up by
     * itemType, not by position, so the order here only sets the order the editor receives.
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        val locationStateText = locationStatusText()
        val currentState = sourceFlow.value
        val addressText = dkdwsyb_2.dkdwsya(currentState)
        val customContent = fromCustomContent(currentState.customContent)
        val logo = createLogoItem()
        val title = currentState.data.title
        // Time is rebuilt on each call with itemType 0, and its display text comes from
        // TimeInfoFormatter applied to the stored timeType and data.
        val time = WatermarkItemInfo(
            switchType = currentState.time.switchType,
            editable = currentState.time.editable,
            itemType = 0,
            title = ToastUtils.getString2(R.string.time),
            displayContent = TimeInfoFormatter.format(
                WatermarkTimeInfo(currentState.time.timeType, currentState.time.data)
            ),
        )
        val weather = WatermarkItemInfo(
            content = WeatherText.format(currentState),
            switchType = currentState.weather.switchType,
            itemType = 2,
            title = ToastUtils.getString2(R.string.weather),
        )
        val inspector = currentState.data.inspector
        val inspectionResult = currentState.data.inspectionResult
        // The address falls back to the location status text when no address is known. It is
        // editable when an address exists or when location is unavailable. For example, with no
        // address and location available, the status text is shown and is not editable.
        val address = WatermarkItemInfo(
            content = addressText.ifEmpty { locationStateText },
            switchType = currentState.location.addressSwitchType,
            editable = addressText.isNotEmpty() || !LocationAvailability.isAvailable(),
            itemType = 1,
            title = ToastUtils.getString2(R.string.inspection_address),
        )
        // Coordinates fall back to the same status text, while altitude falls back to the unknown
        // string.
        val latLng = WatermarkItemInfo(
            content = LocationCoordsText.format(currentState).ifEmpty { locationStateText },
            switchType = currentState.location.latLngSwitchType,
            title = ToastUtils.getString2(R.string.lat_lng),
            itemType = 3,
        )
        val altitude = WatermarkItemInfo(
            content = LocationText.format(currentState)
                .ifEmpty { ToastUtils.getString2(R.string.unknown) },
            switchType = currentState.location.altitudeSwitchType,
            title = ToastUtils.getString2(R.string.altitude),
            itemType = 4,
        )

        // customContent and logo lead the list and the CustomItemBuilder entry ends it. The remark
        // goes in through copy with its stored content.
        return arrayListOf(
            customContent,
            logo,
            title,
            time,
            weather,
            inspector,
            inspectionResult,
            address,
            latLng,
            altitude,
            currentState.data.remark.copy(content = currentState.data.remark.content),
            CustomItemBuilder.build(currentState)
        )
    }

    /**
     * Writes an edited item list back in one update call, then rebuilds the displayed lines.
     * MutableStateFlow.update may run its lambda more than once if another update runs at the same
     * time.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        sourceFlow.update {
            it.copy(
                time = updateTimeFromItem(dataList, it),
                weather = it.weather.copy(
                    switchType = findType2Item(dataList).switchType,
                ),
                location = it.location.copy(
                    data = LocationInfoUtils.mergeLocation(it, it.location.data),
                    addressSwitchType = findType1Item(dataList).switchType,
                    latLngSwitchType = findType3Item(dataList).switchType,
                    altitudeSwitchType = findType4Item(dataList).switchType,
                ),
                mapControl = MapControlInfo(switchType = findType9Item(dataList).switchType),
                data = it.data.copy(
                    title = findType7Item(dataList),
                    remark = findType5Item(dataList),
                    inspector = dataList.first { item ->
                        item.itemType == 1003
                    },
                    inspectionResult = dataList.first { item ->
                        item.itemType == 1017
                    }
                )
            )
        }
        // Reads the state just written, so bindInfo sees the new switches together with the
        // existing location and weather data.
        bindInfo(sourceFlow.value.location.data, sourceFlow.value.weather.data)
    }

    /**
     * Stores the given location and weather and rebuilds dataList from the current switches.
     * applyItems calls it at its end.
     */
    override fun bindInfo(locationInfo: WatermarkLocationInfo, info: WeatherInfo) {
        sourceFlow.update { current ->
            val locationInfoWithLevel = locationInfo.withLocationLevel()
            val locationStateText = locationStatusText()
            // Lines are added in a fixed order: time, weather, inspector, result, address,
            // coordinates, altitude, remark. Title, logo and custom content never enter dataList.
            val watermarkInfoList = buildList {
                if (current.time.isTimeVisible()) {
                    add(WatermarkInfo(content = current.time.formatTime()))
                }
                if (current.weather.isWeatherVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.weather),
                            content = info.formatWeather(),
                        )
                    )
                }
                // Empty inspector or result content is shown as its hint text, so a field that is
                // switched on but unfilled still appears on the watermark.
                if (current.data.inspector.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.inspector_2),
                            content = current.data.inspector.content.ifEmpty {
                                ToastUtils.getString2(R.string.inspector_tips_2)
                            },
                        )
                    )
                }
                if (current.data.inspectionResult.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.inspection_result_2),
                            content = current.data.inspectionResult.content.ifEmpty {
                                ToastUtils.getString2(R.string.inspection_result_2_tips)
                            },
                        )
                    )
                }
                // The address line takes its content from getStateText, not from the locationInfo
                // passed in.
                if (current.location.isAddressVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.inspection_address),
                            content = getStateText(),
                        )
                    )
                }
                // Empty coordinates show the location status text and empty altitude shows the
                // unknown string, the same fallbacks createItems uses.
                if (current.location.isLatLngVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.lat_lng),
                            content = locationInfoWithLevel.formatLatLng()
                                .ifEmpty { locationStateText },
                        )
                    )
                }
                if (current.location.isAltitudeVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.altitude),
                            content = locationInfoWithLevel.formatAltitude().ifEmpty {
                                ToastUtils.getString2(R.string.unknown)
                            },
                        )
                    )
                }
                // A switched-on remark with no content shows remark_tips, while createItems gives
                // the remark item input_remark_hint as its tips.
                if (current.data.remark.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.remark),
                            content = current.data.remark.content.ifEmpty {
                                ToastUtils.getString2(R.string.remark_tips)
                            },
                        )
                    )
                }
            }
            // Only location data, weather data and dataList change here; the switch types set by
            // applyItems stay as they are.
            current.copy(
                location = current.location.copy(data = locationInfoWithLevel),
                weather = current.weather.copy(data = info),
                dataList = watermarkInfoList,
            )
        }
    }
}

/*
 * Builds and keeps the state of an inspection watermark: six text fields (title, inspector,
 * inspection type, line, company, remark) alongside time, weather, coordinates, altitude and
 * address. createStateFlow seeds the state, and createItems turns the current state into the list
 * of editor items. applyItems writes an edited list back into the state and then calls bindInfo.
 * bindInfo stores the latest location and weather and rebuilds infoList, the label and content
 * pairs for each switched-on entry. Both writers update sourceFlow with a compareAndSet loop, so a
 * concurrent change makes them redo their work from the fresh value.
 */
package com.syderia.widget.inspection.viewmodel

import androidx.constraintlayout.core.state.dkdwsyb_2
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.TimeInfoFormatter
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.fromJson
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
import com.syderia.widget.inspection.model.InspectionModel4
import com.xaldxs.timegps.camera.R
import customitem.CustomItemBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import app.location.text.LocationMessages
import locationtext.withLocationLevel
import com.syderia.widget.base.BaseWatermarkViewModel
import app.watermark.info.WatermarkInfoWidget
import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationText
import app.watermark.text.WeatherText
import watermarktext.mergeLocation
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.formatWeather
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible
import app.watermark.util.isWeatherVisible

/**
 * Plugs InspectionModel4 into the generic widget base as its data type; every override below reads
 * or writes the same sourceFlow state.
 */
class InspectionWatermarkViewModel4 : WatermarkInfoWidget<InspectionModel4>() {
    /**
     * The itemType values set here are what applyItems looks up later: 7 and 5 through
     * findType7Item and findType5Item, and 1003, 1010, 1016 and 1020 by direct match. Changing one
     * here must be matched there. Only the title starts with content; the others start empty, so
     * bindInfo shows a tip string for them until the user types something.
     */
    override fun createStateFlow() = MutableStateFlow(
        WatermarkUiState(
            data = InspectionModel4(
                title = WatermarkItemInfo(
                    content = ToastUtils.getString(R.string.transmission_line_inspection),
                    switchType = 2,
                    editable = true,
                    itemType = 7,
                    label = ToastUtils.getString(R.string.title),
                    hint = ToastUtils.getString(R.string.input_title_hint),
                    maxLength = 8
                ),
                inspector = WatermarkItemInfo(
                    switchType = 1,
                    itemType = 1003,
                    editable = true,
                    label = ToastUtils.getString(R.string.inspector),
                    hint = ToastUtils.getString(R.string.inspector_tips),
                    maxLength = 10
                ),
                remark = WatermarkItemInfo(
                    switchType = 1,
                    itemType = 5,
                    editable = true,
                    label = ToastUtils.getString(R.string.remark),
                    hint = ToastUtils.getString(R.string.input_remark_hint),
                ),
                company = WatermarkItemInfo(
                    switchType = 1,
                    itemType = 1010,
                    editable = true,
                    label = ToastUtils.getString(R.string.inspection_company),
                    hint = ToastUtils.getString(R.string.inspection_company_tips),
                    maxLength = 20
                ),
                inspectionType = WatermarkItemInfo(
                    switchType = 1,
                    itemType = 1016,
                    editable = true,
                    label = ToastUtils.getString(R.string.inspection_type),
                    hint = ToastUtils.getString(R.string.inspection_type_tip),
                    maxLength = 20
                ),
                inspectionWay = WatermarkItemInfo(
                    switchType = 1,
                    itemType = 1020,
                    editable = true,
                    label = ToastUtils.getString(R.string.inspection_line),
                    hint = ToastUtils.getString(R.string.inspection_line_tips),
                    maxLength = 20
                )
            )
        )
    )

    /**
     * The target type for fromJson is inferred from the declared return type, so the JSON must
     * hold a whole WatermarkUiState, not just the model.
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<InspectionModel4> {
        return watermarkJsonInfo.fromJson()
    }

    override fun createItems(): ArrayList<WatermarkItemInfo> {
        // One shared fallback, used by the lat/lng and address items when their text comes out
        // empty; altitude uses a different fallback.
        val unavailableText = LocationMessages.locationStatusText()
        val flowValue = sourceFlow.value
        // An empty address makes the address item show the fallback text and can also turn off its
        // editing, as set below.
        val address = dkdwsyb_2.dkdwsya(flowValue)
        val customOptionItem = fromCustomContent(flowValue.customContent)
        val logoItem = createLogoItem()
        val title = flowValue.data.title
        // The time item is rebuilt on every call from state.time rather than kept in the model,
        // and its displayed text comes from TimeInfoFormatter.
        val timeItem = WatermarkItemInfo(
            itemType = 0,
            label = ToastUtils.getString(R.string.time),
            switchType = flowValue.time.switchType,
            editable = flowValue.time.editable,
            timeContent = TimeInfoFormatter.format(
                WatermarkTimeInfo(flowValue.time.timeType, flowValue.time.data, false)
            ),
        )
        val inspector = flowValue.data.inspector
        val inspectionType = flowValue.data.inspectionType
        val inspectionWay = flowValue.data.inspectionWay
        val weatherItem = WatermarkItemInfo(
            itemType = 2,
            content = WeatherText.format(flowValue),
            label = ToastUtils.getString(R.string.weather),
            switchType = flowValue.weather.switchType
        )
        // Coordinates fall back to the location status text when LocationCoordsText formats to
        // nothing.
        val latLngItem = WatermarkItemInfo(
            itemType = 3,
            content = LocationCoordsText.format(flowValue).ifEmpty { unavailableText },
            label = ToastUtils.getString(R.string.lat_lng),
            switchType = flowValue.location.latLngSwitchType
        )
        // Altitude falls back to the unknown string, not to the location status text.
        val altitudeItem = WatermarkItemInfo(
            itemType = 4,
            content = LocationText.format(flowValue).ifEmpty { ToastUtils.getString(R.string.unknown) },
            label = ToastUtils.getString(R.string.altitude),
            switchType = flowValue.location.altitudeSwitchType
        )
        // editable is false only when the address is empty while LocationAvailability reports
        // available. For example, an empty address with isAvailable() true gives false. Any
        // non-empty address, or an unavailable location, leaves the item editable.
        val addressItem = WatermarkItemInfo(
            itemType = 1,
            content = address.ifEmpty { unavailableText },
            label = ToastUtils.getString(R.string.inspection_address),
            switchType = flowValue.location.addressSwitchType,
            editable = address.isNotEmpty() || !LocationAvailability.isAvailable(),
        )
        val company = flowValue.data.company
        val remark = flowValue.data.remark
        val customItem = CustomItemBuilder.build(flowValue)
        // This is the order in which the items are returned. applyItems finds the model items by
        // itemType rather than by position, so reordering here does not change what it reads.
        return arrayListOf(
            customOptionItem,
            logoItem,
            title,
            timeItem,
            inspector,
            inspectionType,
            inspectionWay,
            weatherItem,
            latLngItem,
            altitudeItem,
            addressItem,
            company,
            remark,
            customItem
        )
    }

    /**
     * Weather, address, altitude and lat/lng take only their switchType from the list. The six
     * model fields are taken from the list whole, content and switch included.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        // Retry until the new state replaces the one it was built from.
        while (true) {
            // Re-read on every pass, so a retry builds from whichever state won the race.
            val stateValue = sourceFlow.value
            val timeInfo = dataList.updateTimeFromItem(stateValue)
            val weatherInfo = stateValue.weather.copy(
                switchType = dataList.findType2Item().switchType,
            )
            // Location data is recomputed through mergeLocation from the current state. Only the
            // three switch types come from the edited list.
            val locationInfo = stateValue.location.copy(
                data = mergeLocation(stateValue, stateValue.location.data),
                addressSwitchType = dataList.findType1Item().switchType,
                altitudeSwitchType = dataList.findType4Item().switchType,
                latLngSwitchType = dataList.findType3Item().switchType
            )
            // A fresh MapControlInfo replaces the old one, so any other field it carries returns
            // to its constructor default.
            val mapControlInfo = MapControlInfo(switchType = dataList.findType9Item().switchType)
            val title = dataList.findType7Item()
            val remark = dataList.findType5Item()
            // first throws NoSuchElementException when no item has the given type, so dataList
            // must contain items 1003, 1020, 1016 and 1010.
            val inspector = dataList.first { it.itemType == 1003 }
            val line = dataList.first { it.itemType == 1020 }
            val type = dataList.first { it.itemType == 1016 }
            val companyData = dataList.first { it.itemType == 1010 }
            // The old model is discarded, and the new one is built solely from the list items
            // found above.
            val dataType = InspectionModel4(
                title = title,
                company = companyData,
                inspector = inspector,
                inspectionType = type,
                inspectionWay = line,
                remark = remark
            )
            val state = stateValue.copy(
                location = locationInfo,
                weather = weatherInfo,
                time = timeInfo,
                waterMap = mapControlInfo,
                data = dataType
            )
            // bindInfo runs only after the swap succeeds, so infoList is rebuilt from the switches
            // just stored. bindInfo then runs its own compareAndSet loop.
            if (sourceFlow.compareAndSet(stateValue, state)) {
                bindInfo(
                    locationInfo = sourceFlow.value.location.data,
                    info = sourceFlow.value.weather.data
                )
                break
            }
        }
    }

    /**
     * The new location and weather are stored together with an infoList built from them, in one
     * state swap.
     */
    override fun bindInfo(locationInfo: WatermarkLocationInfo, info: WeatherInfo) {
        // Retry until the new state replaces the one it was built from.
        while (true) {
            val stateValue = sourceFlow.value
            // The location after withLocationLevel is both formatted into infoList and stored as
            // location.data below.
            val result = locationInfo.withLocationLevel()
            val unavailableText = LocationMessages.locationStatusText()
            // Entries are added in a fixed order (inspector, type, line, weather, lat/lng,
            // altitude, address, company, remark), and only when switched on or visible. The title
            // never enters infoList. For example, with only the inspector switched on and its
            // content empty, infoList holds one entry whose content is the inspector tip string.
            val items = buildList {
                if (stateValue.data.inspector.isSwitchEnabled) {
                    val label = ToastUtils.getString(R.string.inspector)
                    val content = stateValue.data.inspector.content.ifEmpty { ToastUtils.getString(R.string.inspector_tips) }
                    add(WatermarkInfo(label = label, content = content))
                }

                if (stateValue.data.inspectionType.isSwitchEnabled) {
                    val label = ToastUtils.getString(R.string.inspection_type)
                    val content = stateValue.data.inspectionType.content.ifEmpty { ToastUtils.getString(R.string.inspection_type_tip) }
                    add(WatermarkInfo(label = label, content = content))
                }

                if (stateValue.data.inspectionWay.isSwitchEnabled) {
                    val label = ToastUtils.getString(R.string.inspection_line)
                    val content = stateValue.data.inspectionWay.content.ifEmpty { ToastUtils.getString(R.string.inspection_line_tips) }
                    add(WatermarkInfo(label = label, content = content))
                }

                if (stateValue.weather.isWeatherVisible) {
                    val label = ToastUtils.getString(R.string.weather)
                    // Visibility comes from the stored state, but the weather text comes from the
                    // info argument.
                    val content = info.formatWeather()
                    add(WatermarkInfo(label = label, content = content))
                }
                if (stateValue.location.isLatLngVisible) {
                    val label = ToastUtils.getString(R.string.lat_lng)
                    // Coordinates and altitude are formatted from result, the argument after
                    // withLocationLevel, not from the stored location.
                    val content = result.formatLatLng().ifEmpty { unavailableText }
                    add(WatermarkInfo(label = label, content = content))
                }
                if (stateValue.location.isAltitudeVisible) {
                    val label = ToastUtils.getString(R.string.altitude)
                    val content = result.formatAltitude().ifEmpty { ToastUtils.getString(R.string.unknown) }
                    add(WatermarkInfo(label = label, content = content))
                }
                if (stateValue.location.isAddressVisible) {
                    val label = ToastUtils.getString(R.string.inspection_address)
                    // The address text comes from getStateText, not from result, unlike the
                    // coordinates above.
                    val content = getStateText()
                    add(WatermarkInfo(label = label, content = content))
                }

                if (stateValue.data.company.isSwitchEnabled) {
                    val label = ToastUtils.getString(R.string.inspection_company)
                    val content = stateValue.data.company.content.ifEmpty { ToastUtils.getString(R.string.inspection_company_tips) }
                    add(WatermarkInfo(label = label, content = content))
                }
                if (stateValue.data.remark.isSwitchEnabled) {
                    val label = ToastUtils.getString(R.string.remark)
                    val content = stateValue.data.remark.content.ifEmpty { ToastUtils.getString(R.string.remark_tips) }
                    add(WatermarkInfo(label = label, content = content))
                }
            }
            // Storing the arguments here keeps location and weather data consistent with the
            // infoList built from them.
            val location = stateValue.location.copy(data = result)
            val weather = stateValue.weather.copy(data = info)
            val newState = stateValue.copy(location = location, infoList = items, weather = weather)
            // A failed swap means another writer changed the state first; the loop rebuilds the
            // list from the fresh value.
            if (sourceFlow.compareAndSet(stateValue, newState)) {
                return
            }
        }
    }
}

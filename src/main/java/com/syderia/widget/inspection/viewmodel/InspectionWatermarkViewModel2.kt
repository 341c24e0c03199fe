/*
 * Keeps the state of an inspection watermark in a MutableStateFlow and moves it between three
 * forms: a default or JSON-parsed WatermarkUiState, the editable item list built by createItems,
 * and the rendered row list built by bindInfo. applyItems reads edited items back into the state,
 * then calls bindInfo with the stored location and weather data so the rows match the new switches
 * and texts. applyItems and bindInfo both update sourceFlow with a read, copy and compareAndSet
 * loop that repeats whenever another writer changed the value in between. createItems only reads
 * the current value.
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
import com.syderia.widget.inspection.model.InspectionModel2
import com.xaldxs.timegps.camera.R
import customitem.CustomItemBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible
import app.location.text.LocationInfoUtils
import app.location.text.LocationMessages
import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationInfoUtils as LocationMerger
import app.watermark.text.LocationText
import app.watermark.text.WeatherText
import com.syderia.widget.base.BaseWatermarkViewModel
import app.watermark.info.WatermarkInfoWidget

/**
 * InspectionModel2 holds just the title, remark and inspection content items; time, weather,
 * location and map settings live in the surrounding WatermarkUiState.
 */
class InspectionWatermarkViewModel2 : WatermarkInfoWidget<InspectionModel2>() {
    /**
     * Default state: the weather, lat/lng and altitude switches start at 1, and the title starts
     * at 2 and is not editable. Inspection content uses item type 1018 with a 30-character input
     * limit.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<InspectionModel2>> =
        MutableStateFlow(
            WatermarkUiState(
                location = WatermarkLocationInfoWrapper(
                    latLngSwitchType = 1,
                    altitudeSwitchType = 1,
                ),
                weather = WeatherInfoWrapper(switchType = 1),
                data = InspectionModel2(
                    title = WatermarkItemInfo(
                        contentText = ToastUtils.getString2(R.string.security_inspection),
                        switchType = 2,
                        editable = false,
                        itemType = 7,
                        headerTitle = ToastUtils.getString2(R.string.title),
                    ),
                    remark = WatermarkItemInfo(
                        switchType = 1,
                        editable = true,
                        itemType = 5,
                        headerTitle = ToastUtils.getString2(R.string.remark),
                        inputTip = ToastUtils.getString2(R.string.input_remark_hint)
                    ),
                    inspectionContent = WatermarkItemInfo(
                        switchType = 1,
                        editable = true,
                        itemType = 1018,
                        headerTitle = ToastUtils.getString2(R.string.inspection_content),
                        inputTip = ToastUtils.getString2(R.string.inspection_content_tip),
                        maxInputLength = 30
                    )
                )
            )
        )

    /**
     * The anonymous TypeToken subclass keeps the generic argument, so Gson builds InspectionModel2
     * for the data field instead of an untyped map.
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<InspectionModel2> =
        GsonHolder.gson.fromJson(
            watermarkJsonInfo,
            object : TypeToken<WatermarkUiState<InspectionModel2>>() {}.type
        )

    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        // Repeats until compareAndSet succeeds. Each pass rebuilds everything from a fresh
        // snapshot, so no partial update is ever published.
        while (true) {
            val currState = sourceFlow.value
            // The time settings come from both the edited items and the current state.
            val time = updateTimeFromItem(dataList, currState)
            // Only the weather switch comes from the items, found by findType2Item. The weather
            // data itself is kept.
            val weather = currState.weather.copy(
                switchType = findType2Item(dataList).switchType
            )
            // The location data is re-merged from the current state, and the address, lat/lng and
            // altitude switches are taken from the items found by findType1Item, findType3Item and
            // findType4Item.
            val location = currState.location.copy(
                data = LocationMerger.mergeLocation(currState, currState.location.data),
                addressSwitchType = findType1Item(dataList).switchType,
                latLngSwitchType = findType3Item(dataList).switchType,
                altitudeSwitchType = findType4Item(dataList).switchType,
            )
            // Built anew from the findType9Item switch rather than copied from currState.
            val mapControl = MapControlInfo(
                switchType = findType9Item(dataList).switchType
            )
            // The title is taken from the findType7Item result as a whole item, content included.
            val title = findType7Item(dataList)
            // security holds the findType5Item result and is stored in the remark slot of
            // InspectionModel2.
            val security = findType5Item(dataList)
            // first throws NoSuchElementException if no item has type 1018, so dataList must
            // always contain the inspection content item.
            val securityContent = dataList.first { it.itemType == 1018 }
            // The swap succeeds only while sourceFlow still holds currState. Otherwise the loop
            // starts again with the newer value.
            if (!sourceFlow.compareAndSet(
                    currState,
                    currState.copy(
                        data = InspectionModel2(
                            title = title,
                            remark = security,
                            inspectionContent = securityContent
                        ),
                        time = time,
                        weather = weather,
                        location = location,
                        mapControl = mapControl,
                    )
                )
            ) {
                // 重试
                continue
            } else {
                // Reads sourceFlow.value after the successful swap, so bindInfo receives the
                // location data merged above.
                bindInfo(
                    locationInfo = sourceFlow.value.location.data,
                    info = sourceFlow.value.weather.data
                )
                break
            }
        }
    }


    override fun bindInfo(locationInfo: WatermarkLocationInfo, info: WeatherInfo) {
        // Same retry pattern as applyItems. The row list is rebuilt on every pass, so it always
        // matches the state it is stored with.
        while (true) {
            val currState = sourceFlow.value

            // The processed locationData is used both for the lat/lng and altitude rows and as the
            // stored location data, so the two stay consistent.
            val locationData = LocationInfoUtils.withLocationLevel(locationInfo)

            // This fallback is used only for an empty lat/lng. An empty altitude shows the unknown
            // string instead.
            val notAvailable = LocationMessages.locationStatusText()

            // The rows appear in this order: address, inspection content, lat/lng, altitude,
            // remark. Title, time and weather never become rows here.
            val list = mutableListOf<WatermarkInfo>().apply {
                // The address text comes from getAddressText(), not from the locationData computed
                // above.
                if (currState.location.isAddressVisible()) {
                    add(WatermarkInfo(title = ToastUtils.getString2(R.string.inspection_address), subTitle = getAddressText()))
                }
                // Empty inspection content shows the hint text, so an enabled row is never blank.
                if (currState.data.inspectionContent.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.inspection_content),
                            subTitle = currState.data.inspectionContent.content.ifEmpty { ToastUtils.getString2(R.string.inspection_content_tip) })
                    )
                }
                // For example, when formatLatLng returns an empty string the row still appears,
                // with the location status text.
                if (currState.location.isLatLngVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.lat_lng),
                            subTitle = locationData.formatLatLng().ifEmpty { notAvailable }
                        )
                    )
                }
                if (currState.location.isAltitudeVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.altitude),
                            subTitle = locationData.formatAltitude().ifEmpty { ToastUtils.getString2(R.string.unknown) }
                        )
                    )
                }
                // Empty remark content falls back to the remark tips string.
                if (currState.data.remark.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.remark),
                            subTitle = currState.data.remark.content.ifEmpty { ToastUtils.getString2(R.string.remark_tips) })
                    )
                }
            }
            // Only the location data, watermarkItems and weather data change. Every other field is
            // carried over from currState.
            val newState = currState.copy(
                location = currState.location.copy(
                    data = locationData,
                ),
                watermarkItems = list,
                weather = currState.weather.copy(
                    data = info
                ),
            )
            // If another writer changed the state after the snapshot, the rows are rebuilt from
            // the newer value.
            if (!sourceFlow.compareAndSet(currState, newState)) continue
            break
        }
    }

    /**
     * Returns items in this order: custom content, logo, title, time, weather, address, inspection
     * content, lat/lng, altitude, remark, and the custom item builder's entry. The item types are
     * 7, 0, 2, 1, 1018, 3, 4 and 5 for the typed entries, which matches the lookups in applyItems.
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        // Shared fallback for an empty address or lat/lng text.
        val notAvailable = LocationMessages.locationStatusText()

        // Reads a single snapshot so that every item is built from the same state.
        val source = sourceFlow.value
        val location = source.location
        // addr sets both the address item's text and its editability. The item is editable when
        // addr is non-empty or when LocationAvailability reports no location.
        val addr = dkdwsyb_2.dkdwsya(source)
        return ArrayList(
            listOf(
                fromCustomContent(source.customContent),
                createLogoItem(),
                source.data.title.copy(
                    content = source.data.title.content,
                ),
                WatermarkItemInfo(
                    switchType = source.time.switchType,
                    editable = source.time.editable,
                    itemType = 0,
                    headerTitle = ToastUtils.getString2(R.string.time),
                    suggestContentText = TimeInfoFormatter.format(WatermarkTimeInfo(source.time.timeType, source.time.data, false))
                ),

                WatermarkItemInfo(
                    contentText = WeatherText.format(source),
                    switchType = source.weather.switchType,
                    itemType = 2,
                    headerTitle = ToastUtils.getString2(R.string.weather)
                ),
                WatermarkItemInfo(
                    contentText = addr.ifEmpty { notAvailable },
                    switchType = location.addressSwitchType,
                    itemType = 1,
                    editable = addr.isNotEmpty() || !LocationAvailability.isAvailable(),
                    headerTitle = ToastUtils.getString2(R.string.inspection_address)
                ),
                source.data.inspectionContent.copy(
                    content = source.data.inspectionContent.content
                ),
                WatermarkItemInfo(
                    content = LocationCoordsText.format(source).ifEmpty { notAvailable }, location.latLngSwitchType,
                    itemType = 3,
                    headerTitle = ToastUtils.getString2(R.string.lat_lng),
                ),
                WatermarkItemInfo(
                    contentText = LocationText.format(source).ifEmpty { ToastUtils.getString2(R.string.unknown) },
                    switchType = location.altitudeSwitchType,
                    itemType = 4,
                    headerTitle = ToastUtils.getString2(R.string.altitude)
                ),
                source.data.remark.copy(
                    content = source.data.remark.content
                ),
                CustomItemBuilder.build(source),
            )
        )
    }
}

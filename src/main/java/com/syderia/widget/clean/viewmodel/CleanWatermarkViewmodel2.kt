/*
 * Keeps the state of a cleaning-record watermark in the base class's `sourceFlow`, which every
 * method here reads or updates. `createStateFlow` seeds that state with four editable text items.
 * `createItems` turns the current state into the ordered list that an editor works on.
 * `applyItems` takes an edited list back, rebuilds weather, location, map, time and `CleanModel2`
 * from it, and then calls `updateInfo`. `updateInfo` recomputes the title/description rows shown
 * on the watermark from location and weather data, so a change in any item's switch only shows up
 * after `applyItems` has run.
 */
package com.syderia.widget.clean.viewmodel

import androidx.constraintlayout.core.state.dkdwsyb_2
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.TimeInfoFormatter
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.fromJson
import com.syderia.common.ext.getString2
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.MapControlInfo
import com.syderia.model.state.WatermarkLocationInfoWrapper
import com.syderia.model.state.WatermarkUiState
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
import com.syderia.ui.edit.model.WatermarkItemInfo
import com.syderia.ui.edit.model.WatermarkTimeInfo
import com.syderia.widget.base.BaseWatermarkViewModel
import app.watermark.info2.BaseLocationWeatherViewModel
import com.syderia.widget.clean.model.CleanModel2
import com.xaldxs.timegps.camera.R
import customitem.CustomItemBuilder
import app.location.text.LocationMessages
import app.location.text.LocationInfoUtils as LocationInfoLevels
import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationInfoUtils
import app.watermark.text.WeatherText
import app.watermark.text.LocationText
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.formatWeather
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible
import app.watermark.util.isWeatherVisible
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Both places that build `CleanModel2` pass its four items in the same order: item type 7, type 5,
 * type 1013, then type 1010.
 */
class CleanWatermarkViewmodel2 : BaseLocationWeatherViewModel<CleanModel2>() {

    /**
     * Builds the starting state only. Fields not set here, such as weather, time and map, keep the
     * defaults of `WatermarkUiState`.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<CleanModel2>> {
        // Only the lat/lng and altitude switch types are set to 1. The address switch type and the
        // location data keep the wrapper's defaults.
        val locationCache = WatermarkLocationInfoWrapper(
            latLngSwitchType = 1,
            altitudeSwitchType = 1
        )
        val recordTitle = getString2(R.string.clean_records)
        val titleTitle = getString2(R.string.title)
        val titleHint = getString2(R.string.input_title_hint)
        // The first item starts with the `clean_records` text as its content and switch type 2,
        // while the other three start empty with switch type 1. The line limits are 4 for the
        // first, the default for the remark, 10 for the worker and 20 for the organization.
        val data = CleanModel2(
            WatermarkItemInfo(
                content = recordTitle,
                switchType = 2,
                editable = true,
                itemType = 7,
                title = titleTitle,
                hint = titleHint,
                lines = 4
            ),
            WatermarkItemInfo(
                switchType = 1,
                editable = true,
                itemType = 5,
                title = getString2(R.string.remark),
                hint = getString2(R.string.input_remark_hint)
            ),
            WatermarkItemInfo(
                switchType = 1,
                editable = true,
                itemType = 1013,
                title = getString2(R.string.clean_worker),
                hint = getString2(R.string.clean_worker_tips),
                lines = 10
            ),
            WatermarkItemInfo(
                switchType = 1,
                editable = true,
                itemType = 1010,
                title = getString2(R.string.organization_name),
                hint = getString2(R.string.organization_name_tip),
                lines = 20
            )
        )

        return MutableStateFlow(
            WatermarkUiState(
                location = locationCache,
                data = data
            )
        )
    }

    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<CleanModel2> {
        return fromJson<WatermarkUiState<CleanModel2>>(watermarkJsonInfo)
    }

    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        // `MutableStateFlow.update` may run this lambda more than once when writes race, so it
        // only computes a new state and has no side effects.
        sourceFlow.update { state ->
            val time = dataList.updateTimeFromItem(state)
            val weather = state.weather.copy(
                switchType = dataList.findType2Item().switchType
            )
            // The merged location replaces the stored data, and the switch types read from the
            // edited list are copied onto that same location object.
            val mergedLocation =
                LocationInfoUtils.mergeLocation(state, state.location.data)
            val location = state.location.copy(
                data = mergedLocation,
                addressSwitchType = dataList.findType1Item().switchType,
                latLngSwitchType = dataList.findType3Item().switchType,
                altitudeSwitchType = dataList.findType4Item().switchType,
            )
            val mapInfo = MapControlInfo(
                dataList.findType9Item().switchType
            )
            val customContent = dataList.findType7Item()
            // `first` throws `NoSuchElementException` if no item of this type is present. A list
            // produced by `createItems` always contains the organization (1010) and cleaner (1013)
            // items, so only lists built elsewhere can trigger it.
            val organizationName = dataList.first { it.itemType == 1010 }
            val cleanRemark = dataList.findType5Item()
            val workerInfo = dataList.first { it.itemType == 1013 }

            val data = CleanModel2(
                customContent,
                cleanRemark,
                workerInfo,
                organizationName
            )

            state.copy(
                weather = weather,
                location = location,
                map = mapInfo,
                time = time,
                data = data
            )
        }
        // This runs after the update above, so `updateInfo` sees the new switch types. The two
        // updates are separate, so another writer can change the state between them.
        updateInfo(
            sourceFlow.value.location.data,
            sourceFlow.value.weather.data
        )
    }

    override fun updateInfo(
        locationInfo: WatermarkLocationInfo,
        info: WeatherInfo
    ) {
        sourceFlow.update { state ->
            val currentLocationInfo = LocationInfoLevels.withLocationLevel(locationInfo)
            val unknownText = LocationMessages.locationStatusText()
            // Rows are added in the order cleaner, weather, address, lat/lng, altitude, remark,
            // and only for parts that are switched on or visible. For example, with only the
            // remark enabled and its content empty, the list holds one row titled remark whose
            // description is the `remark_tips` text.
            val content = buildList {
                if (state.data.cleaner.isSwitchEnabled()) {
                    val title = getString2(R.string.clean_worker)
                    // An empty worker entry shows the hint text rather than a blank row.
                    val description = state.data.cleaner.content.ifEmpty {
                        getString2(R.string.clean_worker_tips)
                    }
                    add(
                        WatermarkInfo(
                            title = title,
                            description = description
                        )
                    )

                }
                if (state.weather.isWeatherVisible()) {
                    val title = getString2(R.string.weather)
                    val description = info.formatWeather()
                    add(
                        WatermarkInfo(
                            title = title,
                            description = description
                        )
                    )

                }
                if (state.location.isAddressVisible()) {
                    val title = getString2(R.string.address)
                    // The address row takes its text from `getStateText()`, not from the
                    // `locationInfo` argument.
                    val description = getStateText()
                    add(
                        WatermarkInfo(
                            title = title,
                            description = description
                        )
                    )

                }

                if (state.location.isLatLngVisible()) {
                    val title = getString2(R.string.lat_lng)
                    val rawDescription = currentLocationInfo.formatLatLng()
                    // Empty coordinates fall back to the location status text, while an empty
                    // altitude below falls back to the plain "unknown" string.
                    val description = rawDescription.ifEmpty { unknownText }
                    add(
                        WatermarkInfo(
                            title = title,
                            description = description
                        )
                    )

                }

                if (state.location.isAltitudeVisible()) {
                    val title = getString2(R.string.altitude)
                    val rawDescription = currentLocationInfo.formatAltitude()
                    val description = rawDescription.ifEmpty { getString2(R.string.unknown) }
                    add(
                        WatermarkInfo(
                            title = title,
                            description = description
                        )
                    )

                }
                if (state.data.remark.isSwitchEnabled()) {
                    val title = getString2(R.string.remark)
                    val description = state.data.remark.content.ifEmpty {
                        getString2(R.string.remark_tips)
                    }
                    add(
                        WatermarkInfo(
                            title = title,
                            description = description
                        )
                    )

                }
            }

            // The row list is replaced as a whole, and the weather argument is stored as the new
            // weather data.
            state.copy(
                location = state.location.copy(data = currentLocationInfo),
                weather = state.weather.copy(data = info),
                dataList = content,
            )
        }
    }

    /**
     * Returns twelve items in display order: custom content, logo, title, time, cleaner, weather,
     * address, lat/lng, altitude, organization, remark, custom sign. `applyItems` finds items by
     * type, so it does not depend on this order.
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        val state = sourceFlow.value
        val unknownText = LocationMessages.locationStatusText()
        // This value both fills the address item's text and, when non-empty, makes that item
        // editable.
        val mapAddress = dkdwsyb_2.dkdwsya(state)
        val addressDefaultContent = mapAddress.ifEmpty { unknownText }
        val customItem = state.customContent.fromCustomContent()
        val type0Item = createLogoItem()
        val titleItem = state.data.title
        // The time item carries its formatted text in `subContent`, with `enableFormat` set to
        // false. It keeps the current switch and editable flags of `state.time`.
        val type2Item = state.time.run {
            WatermarkItemInfo(
                switchType = switchType,
                editable = editable,
                itemType = 0,
                title = getString2(R.string.time),
                subContent = TimeInfoFormatter.format(
                    WatermarkTimeInfo(
                        timeType = timeType,
                        time = data,
                        enableFormat = false
                    )
                ),
            )
        }
        val cleanerItem = state.data.cleaner
        // Weather text comes from `WeatherText` over the whole state, not from the rows built in
        // `updateInfo`.
        val type3Item = WatermarkItemInfo(
            content = WeatherText.format(state),
            switchType = state.weather.switchType,
            itemType = 2,
            title = getString2(R.string.weather),
        )
        // The address stays editable unless it is empty while location is available
        val type4Item = WatermarkItemInfo(
            content = addressDefaultContent,
            switchType = state.location.addressSwitchType,
            editable = mapAddress.isNotEmpty() || !LocationAvailability.isAvailable(),
            itemType = 1,
            title = getString2(R.string.address),
        )
        // When the coordinate text is empty, the location status text is shown, the same fallback
        // `updateInfo` uses for its lat/lng row.
        val type5Item = WatermarkItemInfo(
            content = LocationCoordsText.format(state).ifEmpty { unknownText },
            switchType = state.location.latLngSwitchType,
            itemType = 3,
            title = getString2(R.string.lat_lng),
        )
        // Altitude text comes from `LocationText`, and an empty result shows "unknown", the same
        // fallback as the altitude row in `updateInfo`.
        val type6Item = WatermarkItemInfo(
            content = LocationText.format(state).ifEmpty { getString2(R.string.unknown) },
            switchType = state.location.altitudeSwitchType,
            itemType = 4,
            title = getString2(R.string.altitude),
        )
        val organizationItem = state.data.organization
        val remarkItem = state.data.remark
        // The custom sign item is built from the whole state and goes last in the list.
        val customSignItem = CustomItemBuilder.build(state)

        return arrayListOf(
            customItem,
            type0Item,
            titleItem,
            type2Item,
            cleanerItem,
            type3Item,
            type4Item,
            type5Item,
            type6Item,
            organizationItem,
            remarkItem,
            customSignItem
        )
    }
}

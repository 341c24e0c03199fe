/*
 * Project watermark view model that keeps a title and remark beside the inherited time, weather,
 * location and map state in uiStateFlow. createItems turns the current state into the editable
 * item list, and applyItems writes an edited list back by item type. applyItems then calls
 * applyLocationWeather, which rebuilds the rendered infos lines from the state just written.
 * parseWatermarkInfo restores a saved state from JSON, and createStateFlow supplies the defaults.
 */
package com.syderia.widget.project.viewmodel

import statetext.addressText
import com.google.gson.internal.formatToDate
import com.google.gson.reflect.TypeToken
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.GsonHolder
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.getString
import com.syderia.common.ext.toTimeText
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
import com.syderia.widget.project.model.ProjectModel3
import com.xaldxs.timegps.camera.R
import customitem.buildCustomItems
import statetext.altitudeText
import statetext.latLngText
import watermarktext.mergeLocation as merge
import statetext.weatherText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import locationtext.locationStatusText
import locationtext.withLocationLevel
import locationweather2.LocationWeatherBase
import app.watermark.util.formatAddress
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.formatWeather
import app.watermark.util.hasPhenomenon
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible

class ProjectWatermarkViewModel3 : LocationWeatherBase<ProjectModel3>() {

    /**
     * Default state: the title item uses type 7 and the remark item type 5, the same types that
     * applyItems later looks up with findType7Item and findType5Item, so changing them here breaks
     * the round trip.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<ProjectModel3>> {
        val state = WatermarkUiState(
            location = WatermarkLocationInfoWrapper(altitudeSwitchType = 1),
            data = ProjectModel3(
                title = WatermarkItemInfo(
                    content = getString(R.string.construction_project_records),
                    switchType = 2,
                    editable = true,
                    type = 7,
                    title = getString(R.string.title),
                    editType = 6
                ),
                remark = WatermarkItemInfo(
                    title = getString(R.string.remark),
                    switchType = 1,
                    editable = true,
                    type = 5,
                    hint = getString(R.string.input_remark_hint)
                )
            )
        )
        return MutableStateFlow(state)
    }

    override fun parseWatermarkInfo(
        watermarkJsonInfo: String
    ): WatermarkUiState<ProjectModel3>? {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds data as
        // ProjectModel3 instead of a generic map.
        return GsonHolder.gson.fromJson(
            watermarkJsonInfo,
            object : TypeToken<WatermarkUiState<ProjectModel3>>() {}.type
        )
    }

    /**
     * Switch types are taken from the item with the matching type: 1 address, 2 weather, 3
     * latitude and longitude, 4 altitude, 9 map control. Title (7) and remark (5) are passed
     * positionally into a new ProjectModel3.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        uiStateFlow.update { it ->
            it.copy(
                time = dataList.updateTimeFromItem(it),
                weather = it.weather.copy(
                    switchType = dataList.findType2Item().switchType
                ),
                location = it.location.copy(
                    data = merge(it, it.location.data),
                    addressSwitchType = dataList.findType1Item().switchType,
                    latLngSwitchType = dataList.findType3Item().switchType,
                    altitudeSwitchType = dataList.findType4Item().switchType
                ),
                mapControl = MapControlInfo(
                    switchType = dataList.findType9Item().switchType
                ),
                data = ProjectModel3(
                    dataList.findType7Item(), dataList.findType5Item()
                )
            )
        }
        // Runs after update so it reads the switches just stored, then re-renders the infos lines
        // with the existing location and weather data.
        applyLocationWeather(uiStateFlow.value.location.data, uiStateFlow.value.weather.data)
    }

    /**
     * Stores the leveled location and the given weather, and rebuilds infos, the rendered
     * watermark lines, from the current switch types inside a single atomic update.
     */
    override fun applyLocationWeather(
        info: WatermarkLocationInfo,
        weatherInfo: WeatherInfo
    ) {
        uiStateFlow.update { uiState ->
            val location = info.withLocationLevel()
            val time = uiState.time.data
            // Shared placeholder for an empty address or an empty latitude and longitude line.
            val noAddress = locationStatusText()
            // The bullet prefix lets the weather text sit directly after the date; without a
            // phenomenon the fragment is empty and adds nothing.
            val weather: String = if (weatherInfo.hasPhenomenon()) {
                "•" + weatherInfo.formatWeather()
            } else {
                ""
            }
            // Builds date, then weather, then two spaces and HH:mm. With time hidden but weather
            // shown, the line is only the bullet and weather; with both hidden it stays empty.
            val timeText = StringBuilder().apply {
                if (uiState.time.isTimeVisible()) {
                    append(time.formatToDate("yyyy.MM.dd EEEE"))
                }
                if (uiState.weather.isWeatherVisible()) {
                    append(weather)
                }
                if (uiState.time.isTimeVisible()) {
                    append("  ")
                    append(time.formatToDate("HH:mm"))
                }
            }.toString()
            val list = buildList<WatermarkInfo> {
                // An empty time text means neither time nor weather is visible, so no time line is
                // added.
                if (timeText.isNotEmpty()) {
                    add(
                        WatermarkInfo(
                            icon = R.drawable.ic_watermark_time,
                            content = timeText,
                        )
                    )
                }
                if (uiState.location.isAddressVisible()) {
                    val addr = location.formatAddress().ifEmpty { noAddress }
                    add(
                        WatermarkInfo(
                            icon = R.drawable.ic_watermark_location,
                            content = addr,
                        )
                    )
                }
                if (uiState.location.isLatLngVisible()) {
                    val latLng = location.formatLatLng().ifEmpty { noAddress }
                    add(
                        WatermarkInfo(
                            icon = R.drawable.ic_watermark_lat_and_lng, content = latLng
                        )
                    )
                }
                // Altitude falls back to the unknown string rather than the location status text
                // used for address and coordinates.
                if (uiState.location.isAltitudeVisible()) {
                    val altitude = location.formatAltitude().ifEmpty { getString(R.string.unknown) }
                    add(
                        WatermarkInfo(
                            icon = R.drawable.ic_watermark_altitude,
                            content = altitude
                        )
                    )
                }

                // Remark is the only line that carries a title, and an empty remark shows the tips
                // text instead of being dropped.
                if (uiState.data.remark.isSwitchEnabled()) {
                    val content = uiState.data.remark.content.ifEmpty {
                        getString(R.string.remark_tips)
                    }
                    add(
                        WatermarkInfo(
                            icon = R.drawable.ic_remark,
                            content = content,
                            title = getString(R.string.remark)
                        )
                    )
                }
            }
            // Location is stored in its leveled form, so later reads of location.data, such as in
            // applyItems, see this version.
            uiState.copy(
                location = uiState.location.copy(
                    data = location,
                ), weather = uiState.weather.copy(
                    data = weatherInfo
                ), infos = list
            )
        }
    }

    /**
     * Produces the items for the edit screen in display order. The type numbers here must match
     * the findTypeNItem lookups in applyItems.
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        val locationStatusText = locationStatusText()
        val state = uiStateFlow.value
        val latLng = state.latLngText()
        val customItem: WatermarkItemInfo = state.customContent.fromCustomContent()
        val logoItem = createLogoItem()
        val title = state.data.title
        // Time uses type 0, and its subContent is formatted from the time type and stored time
        // data with the last flag false.
        val time = WatermarkItemInfo(
            switchType = state.time.switchType,
            editable = state.time.editable,
            type = 0,
            title = getString(R.string.time),
            subContent = WatermarkTimeInfo(state.time.timeType, state.time.data, false).toTimeText()
        )

        val weather = WatermarkItemInfo(
            content = state.weatherText(),
            switchType = state.weather.switchType,
            type = 2,
            title = getString(R.string.weather)
        )
        val addressText = state.addressText()
        // Shows the location status text when no address is formatted.
        val address = WatermarkItemInfo(
            content = if (addressText.isEmpty()) {
                locationStatusText
            } else addressText,
            switchType = state.location.addressSwitchType,
            editable = addressText.isNotEmpty() || !LocationAvailability.isAvailable(),
            type = 1,
            title = getString(R.string.address)
        )
        // Latitude and longitude fall back to the same location status text as the address.
        val formatLatLng = WatermarkItemInfo(
            content = if (latLng.isEmpty()) locationStatusText else latLng,
            switchType = state.location.latLngSwitchType,
            type = 3,
            title = getString(R.string.lat_lng)
        )
        val altitudeText = state.altitudeText()
        val altitude = WatermarkItemInfo(
            content = if (altitudeText.isEmpty()) {
                getString(R.string.unknown)
            } else {
                altitudeText
            },
            switchType = state.location.altitudeSwitchType,
            type = 4,
            title = getString(R.string.altitude)
        )
        // Title and remark are returned as stored, so edits made on them come back through
        // findType7Item and findType5Item.
        val remark = state.data.remark
        // Custom content and logo come first, then title, time, weather, address, coordinates,
        // altitude and remark, with buildCustomItems last.
        return arrayListOf(
            customItem,
            logoItem,
            title,
            time,
            weather,
            address,
            formatLatLng,
            altitude,
            remark,
            state.buildCustomItems()
        )
    }
}

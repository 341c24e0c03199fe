/*
 * Keeps a work-style watermark's editable items and its drawn text lines in a single uiStateFlow
 * state. getWatermarkItems turns the current state into the ordered list the editor shows.
 * applyItemList folds an edited list back into state and then calls updateLocationAndWeather,
 * which rebuilds the lines drawn on the photo from the enabled switches plus the latest location
 * and weather. createDefaultState seeds the flow with default model items, and parseWatermarkInfo
 * rebuilds a state from JSON. Both writers change state only through uiStateFlow.update, so each
 * edit replaces the whole state in one step.
 */
package com.syderia.widget.work.viewmodel

import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.GsonHolder
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.TimeInfoFormatter
import app.watermark.util.formatAddress
import com.syderia.common.ext.fromJson
import com.syderia.common.ext.string
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.MapControlInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.ui.edit.model.WatermarkItemInfo
import com.syderia.ui.edit.model.WatermarkTimeInfo
import com.syderia.ui.edit.model.createLogoItem
import com.syderia.ui.edit.model.findAddressItem
import com.syderia.ui.edit.model.findAltitudeItem
import com.syderia.ui.edit.model.findLatLngItem
import com.syderia.ui.edit.model.findMapItem
import com.syderia.ui.edit.model.findRemarkItem
import com.syderia.ui.edit.model.findTitleItem
import com.syderia.ui.edit.model.findWeatherItem
import com.syderia.ui.edit.model.fromCustomContent
import com.syderia.ui.edit.model.isSwitchEnabled
import com.syderia.ui.edit.model.updateTimeFromItem
import com.syderia.widget.work.model.WorkModel4
import com.xaldxs.timegps.camera.R
import customitem.buildCustomItemList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import locationtext.locationStatusText
import locationtext.withLocationLevel as withLevel
import statetext.altitudeText
import statetext.latLngText
import watermarktext.mergeLocation
import statetext.weatherText
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.formatTime
import app.watermark.util.formatWeather
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible

class WorkWatermarkViewModel4 : BaseWatermarkViewModel<WorkModel4>() {

    /**
     * Returns the edit list in a fixed order: custom content, logo, title, time, person name,
     * address, content, weather, lat/lng, altitude, remark, then the custom items. The model's own
     * items are placed as stored, while time, address, weather, lat/lng and altitude are built
     * fresh from state with item types 0 to 4.
     */
    override fun getWatermarkItems(): ArrayList<WatermarkItemInfo> {
        // This status text is the fallback shown when the address or lat/lng text is empty.
        val status = locationStatusText()
        val state = uiStateFlow.value
        // Computed once so the address item's content and its editable flag both judge the same
        // string.
        val formattedAddress = state.formatAddress()
        
        // The address item is editable when an address is known or when location is not available.
        // For example, with location available but no address resolved yet, it shows the status
        // text and stays locked.
        return arrayListOf(
            state.customContent.fromCustomContent(),
            createLogoItem(),
            state.data.title,
            WatermarkItemInfo(
                itemType = 0,
                title = string(R.string.time),
                switchType = state.time.switchType,
                editable = state.time.editable,
                subContent = TimeInfoFormatter.format(state.time.run {
                    // Inside run, timeType and data resolve to the fields of state.time.
                    WatermarkTimeInfo(timeType = timeType, time = data)
                }),
            ),
            state.data.personName,
            WatermarkItemInfo(
                itemType = 1,
                title = string(R.string.expatriate_address),
                content = formattedAddress.ifEmpty { status },
                switchType = state.location.addressSwitchType,
                editable = formattedAddress.isNotEmpty() || !LocationAvailability.isAvailable(),
            ),
            state.data.content,
            WatermarkItemInfo(
                itemType = 2,
                title = string(R.string.weather),
                content = state.weatherText(),
                switchType = state.weather.switchType,
            ),
            WatermarkItemInfo(
                itemType = 3,
                title = string(R.string.lat_lng),
                content = state.latLngText().ifEmpty { status },
                switchType = state.location.latLngSwitchType,
            ),
            WatermarkItemInfo(
                itemType = 4,
                title = string(R.string.altitude),
                content = state.altitudeText().ifEmpty { string(R.string.unknown) },
                switchType = state.location.altitudeSwitchType,
            ),
            state.data.remark,
            state.buildCustomItemList(),
        )
    }


    /**
     * Person name and content are capped at 10 and 30 characters, and remark has no maxLength set.
     * Types 1006 and 1007 are the ones applyItemList later looks up with first, so changing them
     * here breaks that lookup.
     */
    override fun createDefaultState(): MutableStateFlow<WatermarkUiState<WorkModel4>> {
        val data = WorkModel4(
            title = WatermarkItemInfo(
                itemType = 7,
                content = string(R.string.expatriate_study),
                title = string(R.string.title),
                switchType = 2,
            ),
            personName = WatermarkItemInfo(
                itemType = 1006,
                title = string(R.string.expatriate),
                switchType = 1,
                editable = true,
                maxLength = 10,
                hint = string(R.string.expatriate_tips)
            ),
            content = WatermarkItemInfo(
                itemType = 1007,
                title = string(R.string.expatriate_content),
                switchType = 1,
                editable = true,
                maxLength = 30,
                hint = string(R.string.expatriate_content_tip)
            ),
            remark = WatermarkItemInfo(
                itemType = 5,
                title = string(R.string.remark),
                switchType = 1,
                editable = true,
                hint = string(R.string.input_remark_hint)
            ),
        )
        // Only data is given, so every other field of the state takes the WatermarkUiState
        // defaults.
        return MutableStateFlow(
            WatermarkUiState(
                data = data,
            )
        )
    }

    /**
     * Returns whatever Gson builds from the JSON. No field is checked or filled in here.
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<WorkModel4> {
        val model = GsonHolder.gson.fromJson<WatermarkUiState<WorkModel4>>(watermarkJsonInfo)
        return model
    }

    override fun applyItemList(dataList: List<WatermarkItemInfo>) {
        // Time, switches and model items are all read from the edited list inside one update, so
        // observers never see a half-applied edit.
        uiStateFlow.update { state ->
            val newTime = dataList.updateTimeFromItem(state)
            // Only the weather switch changes here. The stored weather data is kept.
            val newWeather = state.weather.copy(switchType = dataList.findWeatherItem().switchType)
            // Each location switch is copied from its edited item, and the stored location data is
            // passed through mergeLocation.
            val newLocation = state.location.copy(
                data = state.mergeLocation(state.location.data),
                addressSwitchType = dataList.findAddressItem().switchType,
                latLngSwitchType = dataList.findLatLngItem().switchType,
                altitudeSwitchType = dataList.findAltitudeItem().switchType,
            )
            // The map switch replaces the whole MapControlInfo rather than copying the old one.
            val newMapControl = MapControlInfo(dataList.findMapItem().switchType)
            val title = dataList.findTitleItem()
            // 1006 is the person name item, 1007 the content item
            val personName = dataList.first { it.itemType == 1006 }
            // first throws NoSuchElementException when no item has the type. The list passed in
            // must therefore carry both model items, as the list from getWatermarkItems does while
            // their types stay 1006 and 1007.
            val content = dataList.first { it.itemType == 1007 }
            val remark = dataList.findRemarkItem()
            // The model is rebuilt entirely from the edited items, so any edits the user made to
            // their content replace the old values.
            val data = WorkModel4(
                title = title,
                content = content,
                personName = personName,
                remark = remark,
            )
            state.copy(
                location = newLocation,
                weather = newWeather,
                time = newTime,
                mapControl = newMapControl,
                data = data,
            )
        }
        
        // Reads the value after update so the rebuilt lines use the new switches. It passes back
        // the stored location and weather, which re-applies the level and re-renders without new
        // data.
        updateLocationAndWeather(uiStateFlow.value.location.data, uiStateFlow.value.weather.data)
    }

    /**
     * Rebuilds watermarkInfos in the drawing order: time, person name, address, content, weather,
     * lat/lng, altitude and remark. Each line is added only when its switch or visibility check
     * passes, so all lines hidden gives an empty list.
     */
    override fun updateLocationAndWeather(info: WatermarkLocationInfo, weatherInfo: WeatherInfo) {
        uiStateFlow.update { state ->
            val locationWithLevel = info.withLevel()
            val status = locationStatusText()
            val watermarkInfos = buildList {
                if (state.time.isTimeVisible) {
                    add(
                        WatermarkInfo(
                            title = string(R.string.time),
                            content = state.time.formatTime()
                        )
                    )
                }
                // An empty person name falls back to the hint text, so an enabled line is never
                // blank.
                if (state.data.personName.isSwitchEnabled) {
                    add(
                        WatermarkInfo(
                            title = string(R.string.expatriate),
                            content = state.data.personName.content.ifEmpty { string(R.string.expatriate_tips) }
                        )
                    )
                }
                // The address line uses getAddressText, not info or locationWithLevel.
                if (state.location.isAddressVisible) {
                    add(
                        WatermarkInfo(
                            title = string(R.string.expatriate_address),
                            content = getAddressText()
                        )
                    )
                }
                if (state.data.content.isSwitchEnabled) {
                    add(
                        WatermarkInfo(
                            title = string(R.string.expatriate_content),
                            content = state.data.content.content.ifEmpty { string(R.string.expatriate_content_tip) }
                        )
                    )
                }
                // Weather is formatted from the weatherInfo argument rather than the weather
                // already in state.
                if (state.weather.isWeatherVisible) {
                    add(
                        WatermarkInfo(
                            title = string(R.string.weather),
                            content = weatherInfo.formatWeather(),
                        )
                    )
                }
                // Falls back to the same status text the edit list shows for an empty lat/lng.
                if (state.location.isLatLngVisible) {
                    add(
                        WatermarkInfo(
                            title = string(R.string.lat_lng),
                            content = locationWithLevel.formatLatLng().ifEmpty { status }
                        )
                    )
                }
                if (state.location.isAltitudeVisible) {
                    add(
                        WatermarkInfo(
                            title = string(R.string.altitude),
                            content = locationWithLevel.formatAltitude().ifEmpty { string(R.string.unknown) }
                        )
                    )
                }
                // An empty remark falls back to remark_tips, a different string from the
                // input_remark_hint used as the editor hint.
                if (state.data.remark.isSwitchEnabled) {
                    add(
                        WatermarkInfo(
                            title = string(R.string.remark),
                            content = state.data.remark.content.ifEmpty { string(R.string.remark_tips) }
                        )
                    )
                }
            }

            // Storing the leveled location and the new weather lets the next applyItemList hand
            // them straight back to this method.
            state.copy(
                location = state.location.copy(data = locationWithLevel),
                weather = state.weather.copy(data = weatherInfo),
                watermarkInfos = watermarkInfos,
            )
        }
    }
}

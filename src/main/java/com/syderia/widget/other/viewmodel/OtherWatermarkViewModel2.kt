/*
 * Keeps the watermark state for a form with title, time, salesman, commodity, visit result,
 * address, weather, coordinates, altitude and remark rows. createStateFlow seeds it, createItems
 * turns the current snapshot into an editable row list, and applyItems folds an edited list back
 * by matching rows on itemType. Each applyItems then calls renderLocationWeather, which rebuilds
 * infos, the ordered title/content pairs drawn on the watermark, from the switch flags and the
 * given location and weather. State lives in _sourceFlow and changes only through update;
 * parseWatermarkInfo restores the same state shape from JSON.
 */
package com.syderia.widget.other.viewmodel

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
import com.syderia.widget.other.model.OtherModel2
import com.xaldxs.timegps.camera.R
import customitem.CustomItemBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.location.text.LocationInfoUtils
import app.location.text.LocationMessages
import watermark.location.base.BaseLocationWeatherView
import app.watermark.text.LocationText as AltitudeText
import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationInfoUtils as LocationMerger
import app.watermark.text.WeatherText
import app.watermark.util.formatAddress
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.formatTime
import app.watermark.util.formatWeather
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible

/**
 * The itemType codes tie the methods together. createItems tags rows as 0 time, 1 address, 2
 * weather, 3 coordinates, 4 altitude, 7 title, 5 remark and 1025–1027 for salesman, commodity and
 * visit result. applyItems looks up 1025, 1026 and 1027 directly, so those codes must stay in step
 * with createStateFlow.
 */
class OtherWatermarkViewModel2 : BaseLocationWeatherView<OtherModel2>() {
    /**
     * Initial state before any saved JSON or edits. Coordinates, altitude and weather start with
     * switchType 1 and the title row with 2; other switch values keep their constructor defaults.
     * maxLength is 7 for title, 10 for salesman and 20 for commodity and visit result, while
     * remark leaves it at its default. Only the title is given starting content, the store_tip
     * string.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<OtherModel2>> {
        return MutableStateFlow(
            WatermarkUiState(
                location = WatermarkLocationInfoWrapper(
                    latLngSwitchType = 1,
                    altitudeSwitchType = 1,
                ),
                weather = WeatherInfoWrapper(
                    switchType = 1
                ),
                data = OtherModel2(
                    title = WatermarkItemInfo(
                        title = ToastUtils.getString2(R.string.title),
                        hint = ToastUtils.getString2(R.string.input_title_hint),
                        maxLength = 7,
                        content = ToastUtils.getString2(R.string.store_tip),
                        switchType = 2,
                        editable = true,
                        itemType = 7,
                    ),
                    commodityName = WatermarkItemInfo(
                        title = ToastUtils.getString2(R.string.commodity_name),
                        hint = ToastUtils.getString2(R.string.commodity_name_tip),
                        maxLength = 20,
                        editable = true,
                        itemType = 1026,
                    ),
                    salesMan = WatermarkItemInfo(
                        title = ToastUtils.getString2(R.string.sales_man),
                        hint = ToastUtils.getString2(R.string.sales_man_tip),
                        maxLength = 10,
                        editable = true,
                        itemType = 1025,
                    ),
                    visitResult = WatermarkItemInfo(
                        title = ToastUtils.getString2(R.string.visit_result),
                        hint = ToastUtils.getString2(R.string.visit_result_tip),
                        maxLength = 20,
                        editable = true,
                        itemType = 1027,
                    ),
                    remark = WatermarkItemInfo(
                        title = ToastUtils.getString2(R.string.remark),
                        hint = ToastUtils.getString2(R.string.input_remark_hint),
                        switchType = 1,
                        editable = true,
                        itemType = 5,
                    )
                )
            )
        )
    }

    /**
     * Builds the editor rows from one read of _sourceFlow.value, so every row reflects the same
     * snapshot even if the flow changes meanwhile. Time, address, weather, coordinate and altitude
     * rows are rebuilt from stored data on each call. Title, salesman, commodity, visit result and
     * remark come from the stored model rows.
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        val locationStatusText = LocationMessages.locationStatusText()

        val value = _sourceFlow.value

        // formatLocation is the address text for the snapshot from dkdwsyb_2.dkdwsya. An empty
        // result drives both the fallback content and the editable flag of the address row below.
        val formatLocation = dkdwsyb_2.dkdwsya(value)
        val logoInfo = fromCustomContent(value.customContent)
        val logo = createLogoItem()

        // copy with the same content gives a new row instance with identical values, so the stored
        // model row itself is not handed out.
        val title = value.data.title.copy(content = value.data.title.content)
        // The time row is built fresh and carries its display text in extraText rather than
        // content. That text is formatted from the stored timeType and time value.
        val time = WatermarkItemInfo(
            title = ToastUtils.getString2(R.string.time),
            switchType = value.time.switchType,
            editable = value.time.editable,
            itemType = 0,
            extraText = TimeInfoFormatter.format(
                WatermarkTimeInfo(
                    timeType = value.time.timeType,
                    time = value.time.data
                )
            ),
        )
        val salesMan = value.data.salesMan.copy(content = value.data.salesMan.content)
        val commodityName = value.data.commodityName.copy(content = value.data.commodityName.content)
        val visitResult = value.data.visitResult.copy(content = value.data.visitResult.content)

        // Falls back to the location status text when no address is formatted. editable is true
        // whenever an address exists, and also when location is reported unavailable. For example,
        // an empty formatLocation with location available gives the status text and editable
        // false.
        val address = WatermarkItemInfo(
            title = ToastUtils.getString2(R.string.address),
            content = formatLocation.ifEmpty { locationStatusText },
            switchType = value.location.addressSwitchType,
            editable = formatLocation.isNotEmpty() || !LocationAvailability.isAvailable(),
            itemType = 1,
        )

        // editable is not passed, so the weather row keeps the constructor default, unlike the
        // address row.
        val weather = WatermarkItemInfo(
            title = ToastUtils.getString2(R.string.weather),
            content = WeatherText.format(value),
            switchType = value.weather.switchType,
            itemType = 2,
        )

        // Empty coordinates show the same location status text as the address row.
        val locationCoords = LocationCoordsText.format(value)
        val locationCoordsItem = WatermarkItemInfo(
            title = ToastUtils.getString2(R.string.lat_lng),
            content = locationCoords.ifEmpty { locationStatusText },
            switchType = value.location.latLngSwitchType,
            itemType = 3,
        )

        // Unlike address and coordinates, a missing altitude shows the unknown string rather than
        // the location status text.
        val altitude = AltitudeText.format(value)
        val altitudeItem = WatermarkItemInfo(
            title = ToastUtils.getString2(R.string.altitude),
            content = altitude.ifEmpty { ToastUtils.getString2(R.string.unknown) },
            switchType = value.location.altitudeSwitchType,
            itemType = 4,
        )

        // The remark row is returned as stored, without the copy used for the other model rows.
        val remark = value.data.remark
        val customItem = CustomItemBuilder.format(value)
        // This order is the order the editor receives, with the logo rows first and the custom row
        // last.
        return arrayListOf(
            logoInfo,
            logo,
            title,
            time,
            salesMan,
            commodityName,
            visitResult,
            address,
            weather,
            locationCoordsItem,
            altitudeItem,
            //备注
            remark,
            customItem,
        )
    }


    /**
     * The anonymous TypeToken subclass keeps the generic argument OtherModel2 at runtime, so Gson
     * builds the nested model types instead of generic maps. Gson throws on malformed JSON, and
     * nothing here catches it.
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<OtherModel2> {
        return GsonHolder.gson.fromJson(
            watermarkJsonInfo,
            object : TypeToken<WatermarkUiState<OtherModel2>>() {}.type
        )
    }

    /**
     * Writes an edited row list back into state, then redraws the watermark. The salesman,
     * commodity and visit result lookups use first, which throws NoSuchElementException when no
     * row has that itemType, so dataList must contain all three.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        // update may run this lambda more than once if another writer changes the flow at the same
        // time. It therefore only reads snapshot and dataList and returns a new state.
        _sourceFlow.update { snapshot ->
            val timeWrapper = dataList.updateTimeFromItem(snapshot)

            // Only switch flags are taken from the weather, address, coordinate and altitude rows.
            // Their displayed text is derived from stored data and is not written back.
            val weatherInfo = dataList.findType2Item()
            val weatherWrapper = snapshot.weather.copy(
                switchType = weatherInfo.switchType
            )

            val addressInfo = dataList.findType1Item()
            val latLngInfo = dataList.findType3Item()
            val altInfo = dataList.findType4Item()

            // The location data is recomputed by LocationMerger.mergeLocation from the snapshot
            // and its current data, alongside the three switch flags.
            val locationWrapper = snapshot.location.copy(
                data = LocationMerger.mergeLocation(snapshot, snapshot.location.data),
                addressSwitchType = addressInfo.switchType,
                latLngSwitchType = latLngInfo.switchType,
                altitudeSwitchType = altInfo.switchType
            )

            // Map control state is replaced entirely and keeps only the switch flag of the type 9
            // row.
            val mapControlWrapper = MapControlInfo(
                switchType = dataList.findType9Item().switchType
            )

            val title = dataList.findType7Item()
            val remark = dataList.findType5Item()

            // These rows are stored as edited, content and switch flag included, and
            // renderLocationWeather later reads them.
            val salesMan = dataList.first { it.itemType == 1025 }
            val commodity = dataList.first { it.itemType == 1026 }
            val visitResult = dataList.first { it.itemType == 1027 }

            // The model is rebuilt from the edited rows. Other snapshot fields, including infos,
            // stay as they were until renderLocationWeather replaces infos.
            snapshot.copy(
                location = locationWrapper,
                weather = weatherWrapper,
                time = timeWrapper,
                mapControl = mapControlWrapper,
                data = OtherModel2(
                    title = title,
                    salesMan = salesMan,
                    commodityName = commodity,
                    visitResult = visitResult,
                    remark = remark,
                )
            )
        }
        // Runs after update returns, so it sees the new switch flags. It passes the stored
        // location and weather back in, so infos is rebuilt from the data just merged above.
        renderLocationWeather(
            _sourceFlow.value.location.data,
            _sourceFlow.value.weather.data
        )
    }

    /**
     * Rebuilds infos from the current switch flags and the given location and weather, and stores
     * that location and weather in the state. Entries follow a fixed order: time, salesman,
     * commodity name, visit result, address, weather, coordinates, altitude, remark. A row whose
     * check fails is left out.
     */
    override fun renderLocationWeather(
        locationInfo: WatermarkLocationInfo,
        weatherInfo: WeatherInfo
    ) {
        _sourceFlow.update { snapshot ->
            val mergeLocation = LocationInfoUtils.withLocationLevel(locationInfo)
            val locationStatusText = LocationMessages.locationStatusText()
            val newWaterMark = mutableListOf<WatermarkInfo>()

            // The time entry has no title, only the formatted time as content.
            if (snapshot.time.isTimeVisible()) {
                newWaterMark.add(
                    WatermarkInfo(
                        content = snapshot.time.formatTime(),
                    )
                )
            }

            // An enabled but empty text row shows its hint instead. For example, a blank salesman
            // row draws the sales_man_tip string, and remark likewise falls back to remark_tips.
            if (snapshot.data.salesMan.isSwitchEnabled()) {
                newWaterMark.add(
                    WatermarkInfo(
                        title = ToastUtils.getString2(R.string.sales_man),
                        content = snapshot.data.salesMan.content.ifEmpty { ToastUtils.getString2(R.string.sales_man_tip) },
                    )
                )
            }

            if (snapshot.data.commodityName.isSwitchEnabled()) {
                newWaterMark.add(
                    WatermarkInfo(
                        title = ToastUtils.getString2(R.string.commodity_name),
                        content = snapshot.data.commodityName.content.ifEmpty { ToastUtils.getString2(R.string.commodity_name_tip) },
                    )
                )
            }

            if (snapshot.data.visitResult.isSwitchEnabled()) {
                newWaterMark.add(
                    WatermarkInfo(
                        title = ToastUtils.getString2(R.string.visit_result),
                        content = snapshot.data.visitResult.content.ifEmpty { ToastUtils.getString2(R.string.visit_result_tip) },
                    )
                )
            }

            // The address entry is titled with customer_address, not the address label of the
            // editor row, and falls back to the status text when formatAddress yields nothing.
            if (snapshot.location.isAddressVisible()) {
                newWaterMark.add(
                    WatermarkInfo(
                        title = ToastUtils.getString2(R.string.customer_address),
                        content = mergeLocation.formatAddress().ifEmpty { locationStatusText }
                    )
                )
            }

            // Weather text comes from the weatherInfo argument, not from snapshot.weather.data,
            // and has no empty fallback.
            if (snapshot.weather.isWeatherVisible()) {
                newWaterMark.add(
                    WatermarkInfo(
                        title = ToastUtils.getString2(R.string.weather),
                        content = weatherInfo.formatWeather()
                    )
                )
            }

            if (snapshot.location.isLatLngVisible()) {
                newWaterMark.add(
                    WatermarkInfo(
                        title = ToastUtils.getString2(R.string.lat_lng),
                        content = mergeLocation.formatLatLng().ifEmpty { locationStatusText }
                    )
                )
            }

            // Altitude falls back to the unknown string, matching the editor row.
            if (snapshot.location.isAltitudeVisible()) {
                newWaterMark.add(
                    WatermarkInfo(
                        title = ToastUtils.getString2(R.string.altitude),
                        content = mergeLocation.formatAltitude().ifEmpty { ToastUtils.getString2(R.string.unknown) }
                    )
                )
            }

            if (snapshot.data.remark.isSwitchEnabled()) {
                newWaterMark.add(
                    WatermarkInfo(
                        title = ToastUtils.getString2(R.string.remark),
                        content = snapshot.data.remark.content.ifEmpty {
                            ToastUtils.getString2(R.string.remark_tips)
                        }
                    )
                )
            }

            // Only location data, weather data and infos change here; switch flags and model rows
            // are kept from the snapshot.
            snapshot.copy(
                location = snapshot.location.copy(
                    data = mergeLocation
                ),
                weather = snapshot.weather.copy(
                    data = weatherInfo
                ),
                infos = newWaterMark.toList()
            )
        }
    }
}

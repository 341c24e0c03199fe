/*
 * Holds the state of a watermark whose model carries a title, an inspector and a remark item,
 * together with time, address, weather, coordinate and altitude settings, and turns it into editor
 * items and rendered rows. createStateFlow seeds sourceFlow, and parseWatermarkInfo can restore
 * the state from saved JSON instead. createItems reads sourceFlow and builds the ordered list the
 * editor shows. applyItems writes the edited list back into sourceFlow and then calls updateInfo,
 * which rebuilds the visible info rows and stores the latest location and weather data.
 */
package com.syderia.widget.clean.viewmodel

import com.google.gson.reflect.TypeToken
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.GsonHolder
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.TimeInfoFormatter
import com.syderia.common.ext.ToastUtils
import statetext.addressText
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
import com.syderia.widget.clean.model.CleanModel1
import com.xaldxs.timegps.camera.R

import app.location.text.LocationMessages
import locationtext.withLocationLevel
import com.syderia.widget.base.BaseWatermarkViewModel
import app.watermark.info2.BaseLocationWeatherViewModel
import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationText
import app.watermark.text.WeatherText

import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.formatTime
import app.watermark.util.formatWeather
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isAddressVisible
import app.watermark.util.isLatLngVisible
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible

import customitem.buildCustomContent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Binds the location/weather base view model to CleanModel1, so sourceFlow holds a
 * WatermarkUiState<CleanModel1> and every override reads or writes that one flow.
 */
class CleanWatermarkViewmodel1 : BaseLocationWeatherViewModel<CleanModel1>() {

    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<CleanModel1>> {
        // The item types set here (7 for title, 1003 for inspector, 5 for remark) are the keys
        // applyItems uses to find these items again, so changing a type here without changing the
        // lookup there breaks the write-back. The inspector sets no switchType and keeps the
        // WatermarkItemInfo default.
        val model = CleanModel1(
            title = WatermarkItemInfo(
                itemType = 7,
                title = ToastUtils.getString2(R.string.title),
                content = ToastUtils.getString2(R.string.city_clean_worker),
                hint = ToastUtils.getString2(R.string.input_title_hint),
                switchType = 2,
                editable = true,
                maxLine = 4
            ),
            inspector = WatermarkItemInfo(
                itemType = 1003,
                title = ToastUtils.getString2(R.string.inspector),
                editable = true,
                maxLine = 10,
                hint = ToastUtils.getString2(R.string.inspector_tips),
            ),
            remark = WatermarkItemInfo(
                itemType = 5,
                title = ToastUtils.getString2(R.string.remark),
                switchType = 1,
                editable = true,
                hint = ToastUtils.getString2(R.string.input_remark_hint),
            )
        )
        // Only the lat/lng and altitude switch types are set explicitly. Every other location,
        // time and weather field keeps its default from the state classes.
        return MutableStateFlow(
            WatermarkUiState(
                data = model,
                location = WatermarkLocationInfoWrapper(
                    latLngSwitchType = 1,
                    altitudeSwitchType = 1
                )
            )
        )
    }

    /**
     * 解析水印json为状态
     *
     * @param watermarkJsonInfo 水印json信息
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<CleanModel1> {
        // The anonymous TypeToken subclass keeps the generic argument CleanModel1 at runtime, so
        // Gson builds the nested model type instead of generic maps.
        return GsonHolder.gson.fromJson(
            watermarkJsonInfo,
            object : TypeToken<WatermarkUiState<CleanModel1>>() {}.type
        )
    }

    /**
     * The insertion order is the editor order: custom content, logo, title, time, address,
     * weather, lat/lng, altitude, inspector, remark, then content built from the state. The first
     * and last entries both come from custom content, through two different helpers.
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        // Computed once and reused as the fallback text for address and lat/lng whenever their
        // formatted text is empty.
        val locationStatusText = LocationMessages.locationStatusText()
        val state = sourceFlow.value
        val addressResult = state.addressText()
        return arrayListOf<WatermarkItemInfo>().apply {
            add(
                state.customContent.fromCustomContent()
            )
            add(createLogoItem())
            add(
                state.data.title
            )
            add(
                WatermarkItemInfo(
                    title = ToastUtils.getString2(R.string.time),
                    itemType = 0,
                    switchType = state.time.switchType,
                    editable = state.time.editable,
                    extraInfo = TimeInfoFormatter.format(
                        WatermarkTimeInfo(
                            data = state.time.data,
                            timeType = state.time.timeType
                        )
                    )
                )
            )
            // The address is editable when an address string exists or location is unavailable.
            // Example: address "" with location available gives editable false and shows the
            // status text. Address "" with location unavailable gives editable true and shows the
            // same text.
            add(
                WatermarkItemInfo(
                    title = ToastUtils.getString2(R.string.address),
                    itemType = 1,
                    editable = addressResult.isNotEmpty() || !LocationAvailability.isAvailable(),
                    content = addressResult.ifEmpty { locationStatusText },
                    switchType = state.location.addressSwitchType
                )
            )
            add(
                WatermarkItemInfo(
                    title = ToastUtils.getString2(R.string.weather),
                    itemType = 2,
                    switchType = state.weather.switchType,
                    content = WeatherText.format(state)
                )
            )
            add(
                WatermarkItemInfo(
                    title = ToastUtils.getString2(R.string.lat_lng),
                    itemType = 3,
                    content = LocationCoordsText.format(state).ifEmpty { locationStatusText },
                    switchType = state.location.latLngSwitchType
                )
            )

            // Unlike address and lat/lng, an empty altitude falls back to the unknown string
            // rather than the location status text.
            add(
                WatermarkItemInfo(
                    title = ToastUtils.getString2(R.string.altitude),
                    itemType = 4,
                    content = LocationText.format(state).ifEmpty {
                        ToastUtils.getString2(R.string.unknown)
                    },
                    switchType = state.location.altitudeSwitchType
                )
            )
            add(
                state.data.inspector
            )
            add(
                state.data.remark
            )

            add(
                state.buildCustomContent()
            )
        }
    }


    /**
     * Rebuilds the state from the edited list by item type. The switch settings come from items of
     * types 1 to 5 and 9, and the title and remark come from types 7 and 5. CleanModel1 is
     * replaced as a whole from list items, so the list must contain the title, inspector and
     * remark entries that createItems adds. Location data is carried over unchanged; only its
     * switch types change.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        sourceFlow.update { oldState ->
            oldState.copy(
                time = dataList.updateTimeFromItem(oldState),
                weather = oldState.weather.copy(
                    switchType = dataList.findType2Item().switchType
                ),
                location = oldState.location.copy(
                    data = oldState.location.data,
                    addressSwitchType = dataList.findType1Item().switchType,
                    latLngSwitchType = dataList.findType3Item().switchType,
                    altitudeSwitchType = dataList.findType4Item().switchType
                ),
                map = MapControlInfo(
                    switchType = dataList.findType9Item().switchType
                ),
                data = CleanModel1(
                    title = dataList.findType7Item(),
                    // 检查员条目
                    inspector = dataList.first {
                        // first throws NoSuchElementException when no item has type 1003, so the
                        // inspector item must keep the type given in createStateFlow.
                        it.itemType == 1003
                    },
                    remark = dataList.findType5Item()
                )
            )
        }
        // Runs after the update, so it reads the switch values just written. Location and weather
        // data are passed back unchanged, which makes updateInfo only recompute the info rows.
        updateInfo(
            sourceFlow.value.location.data,
            sourceFlow.value.weather.data
        )
    }


    /**
     * 更新信息
     *
     * @param locationInfo 地理位置信息
     * @param info  天气信息
     */
    override fun updateInfo(
        locationInfo: WatermarkLocationInfo,
        info: WeatherInfo
    ) {
        // The whole row rebuild happens inside update. MutableStateFlow.update may run the lambda
        // again if another write lands in between, so the body should stay free of side effects.
        sourceFlow.update { sourceValue ->
            val infoText = locationInfo.withLocationLevel()
            val locationStatusText = LocationMessages.locationStatusText()
            // Rows are rebuilt from scratch on every call in the fixed order time, address,
            // weather, lat/lng, altitude, inspector, remark. A row whose switch is off is simply
            // absent, and the title never produces a row here.
            val infos = arrayListOf<WatermarkInfo>()
            if (sourceValue.time.isTimeVisible()) {
                infos.add(
                    WatermarkInfo(
                        content = sourceValue.time.formatTime(),
                        title = ToastUtils.getString2(R.string.time)
                    )
                )
            }
            // The address row takes its text from getStateText(), not from the locationInfo
            // argument.
            if (sourceValue.location.isAddressVisible()) {
                infos.add(
                    WatermarkInfo(
                        content = getStateText(),
                        title = ToastUtils.getString2(R.string.address)
                    )
                )
            }
            if (sourceValue.weather.isWeatherVisible()) {
                infos.add(
                    WatermarkInfo(
                        content = info.formatWeather(),
                        title = ToastUtils.getString2(R.string.weather)
                    )
                )
            }
            if (sourceValue.location.isLatLngVisible()) {
                infos.add(
                    WatermarkInfo(
                        content = infoText.formatLatLng()
                            .ifEmpty { locationStatusText },
                        title = ToastUtils.getString2(R.string.lat_lng)
                    )
                )
            }
            if (sourceValue.location.isAltitudeVisible()) {
                infos.add(
                    WatermarkInfo(
                        content = infoText.formatAltitude().ifEmpty {
                            ToastUtils.getString2(R.string.unknown)
                        },
                        title = ToastUtils.getString2(R.string.altitude)
                    )
                )
            }
            // Inspector and remark rows depend on each item's own switch. Empty content is
            // replaced by a tips string, so an enabled row always shows text.
            if (sourceValue.data.inspector.isSwitchEnabled()) {
                infos.add(
                    WatermarkInfo(
                        title = ToastUtils.getString2(R.string.inspector),
                        content = sourceValue.data.inspector.content.ifEmpty {
                            ToastUtils.getString2(R.string.inspector_tips)
                        }
                    )
                )
            }
            if (sourceValue.data.remark.isSwitchEnabled()) {
                infos.add(
                    WatermarkInfo(
                        title = ToastUtils.getString2(R.string.remark),
                        content = sourceValue.data.remark.content.ifEmpty {
                            ToastUtils.getString2(R.string.remark_tips)
                        }
                    )
                )
            }
            // Location, weather and the new row list are replaced in a single copy. The other
            // state fields stay as they were in sourceValue.
            sourceValue.copy(
                location = sourceValue.location.copy(
                    data = infoText
                ),
                weather = sourceValue.weather.copy(
                    data = info
                ),
                infos = infos.toList()
            )
        }
    }

}

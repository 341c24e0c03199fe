/*
 * Cleaning-record watermark state: it seeds a default state, restores it from JSON, turns it into
 * an editable item list, and writes the edited items back. createStateFlow and parseWatermarkInfo
 * both yield a WatermarkUiState holding a CleanModel4 with title, work-content and remark items.
 * createItems reads the source flow to build the editor rows. applyItems maps the edited rows back
 * into a new state by item type and then calls updateInfo, which rebuilds infoList, the rows shown
 * on the watermark, from the current switches and the given location and weather. All of these
 * read or replace the one source flow, so applyItems must finish its update before updateInfo
 * reads the value.
 */
package com.syderia.widget.clean.viewmodel

import app.watermark.text.LocationText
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
import com.syderia.widget.clean.model.CleanModel4
import com.xaldxs.timegps.camera.R
import customitem.CustomItemBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.location.text.LocationInfoUtils
import app.location.text.LocationMessages
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.formatWeather
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible
import app.watermark.util.isWeatherVisible
import app.watermark.text.LocationText as AltitudeText
import com.syderia.widget.base.BaseWatermarkViewModel
import app.watermark.info2.BaseLocationWeatherViewModel
import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationInfoUtils as LocationMerger
import app.watermark.text.WeatherText

/**
 * Location and weather handling come from the base class; this subclass supplies the
 * cleaning-specific fields and the row layout.
 */
class CleanWatermarkViewmodel4 : BaseLocationWeatherViewModel<CleanModel4>() {

    /**
     * Default state: latLng, altitude and weather switches start at 1 and the title at 2. The
     * title is capped at 6 characters, while work content and remark are capped at 30. The
     * work-content item uses itemType 1015, the value applyItems searches for.
     */
    override fun createStateFlow() = MutableStateFlow(
        WatermarkUiState(
            location = WatermarkLocationInfoWrapper(
                latLngSwitchType = 1,
                altitudeSwitchType = 1
            ),
            weather = WeatherInfoWrapper(switchType = 1),
            data = CleanModel4(
                title = WatermarkItemInfo(
                    content = ToastUtils.getString(R.string.daily_cleaning),
                    switchType = 2,
                    editable = true,
                    maxLength = 6,
                    itemType = 7,
                    name = ToastUtils.getString(R.string.title),
                    hint = ToastUtils.getString(R.string.input_title_hint)
                ),
                cleanContent = WatermarkItemInfo(
                    editable = true,
                    itemType = 1015,
                    name = ToastUtils.getString(R.string.work_content),
                    hint = ToastUtils.getString(R.string.work_content_tips),
                    maxLength = 30
                ),
                remark = WatermarkItemInfo(
                    editable = true,
                    itemType = 5,
                    name = ToastUtils.getString(R.string.question_remark),
                    hint = ToastUtils.getString(R.string.question_remark_tip),
                    maxLength = 30
                )
            ),
        )
    )

    /**
     * The anonymous TypeToken subclass keeps the full generic type WatermarkUiState<CleanModel4>
     * past erasure, so Gson builds a CleanModel4 for data instead of a generic map.
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<CleanModel4> =
        GsonHolder.gson.fromJson(
            watermarkJsonInfo,
            object : TypeToken<WatermarkUiState<CleanModel4>>() {}.type
        )

    /**
     * Insertion order is the editor's row order: custom content, logo, title, time, work content,
     * address, weather, lat/lng, altitude, remark, then the custom item.
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> =
        arrayListOf<WatermarkItemInfo>().apply {
            // The status text is computed once and reused as the fallback for both the address and
            // lat/lng rows.
            val emptyLocationText = LocationMessages.locationStatusText()
            // The rows are a snapshot of the current state; later changes to the flow do not
            // update this list.
            val data = getSourceFlow().value
            val address = LocationText.format(data)
            add(fromCustomContent(data.customContent))
            add(createLogoItem())
            add(data.data.title)

            //日期
            data.time.let {
                // The time row uses itemType 0, and its title is preformatted from timeType and
                // the stored time; the third WatermarkTimeInfo argument is passed positionally as
                // false.
                add(
                    WatermarkItemInfo(
                        switchType = it.switchType,
                        editable = it.editable,
                        itemType = 0,
                        name = ToastUtils.getString(R.string.time),
                        title = TimeInfoFormatter.format(
                            WatermarkTimeInfo(
                                timeType = it.timeType,
                                time = it.data,
                                false
                            )
                        )
                    )
                )
            }
            // Stored items are added as they stand, so their content, switch and limits reach the
            // editor unchanged.
            add(data.data.cleanContent)

            //地址
            add(
                WatermarkItemInfo(
                    content = address.ifEmpty {
                        // An empty address shows the status text. The row is editable only when
                        // there is address text or location is not available. For example, an
                        // empty address while location is available stays read-only.
                        emptyLocationText
                    },
                    switchType = data.location.addressSwitchType, // 使用位置子对象的字段
                    editable = address.isNotEmpty() || !LocationAvailability.isAvailable(),
                    itemType = 1,
                    name = ToastUtils.getString(R.string.address)
                )
            )
            //天气
            add(
                WatermarkItemInfo(
                    content = WeatherText.format(data),
                    switchType = data.weather.switchType,
                    itemType = 2,
                    name = ToastUtils.getString(R.string.weather)
                )
            )
            // Coordinates are formatted from the same snapshot as the address.
            val latLng = LocationCoordsText.format(data)
            add(
                WatermarkItemInfo(
                    content = latLng.ifEmpty {
                        emptyLocationText
                    },
                    switchType = data.location.latLngSwitchType, // 使用位置子对象的字段
                    itemType = 3,
                    name = ToastUtils.getString(R.string.lat_lng)
                )
            )
            // Altitude falls back to the "unknown" string rather than the location status text
            // used by the address and lat/lng rows.
            add(
                WatermarkItemInfo(
                    content = AltitudeText.format(data)
                        .ifEmpty { ToastUtils.getString(R.string.unknown) },
                    switchType = data.location.altitudeSwitchType, // 使用位置子对象的字段
                    itemType = 4,
                    name = ToastUtils.getString(R.string.altitude)
                )
            )
            // 备注
            add(data.data.remark)
            //自定义内容
            add(CustomItemBuilder.build(data))
        }

    /**
     * Rebuilds state from the edited list by item type, then refreshes the display rows through
     * updateInfo.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        getSourceFlow().update {
            // Time settings are rebuilt from the list together with the current state.
            val timeInfo = updateTimeFromItem(dataList, it)
            // Only the weather switch changes here; the weather data is kept.
            val weatherInfo = it.weather.copy(switchType = dataList.findType2Item().switchType)
            // Location data is passed through mergeLocation before the address, lat/lng and
            // altitude switches are copied from their rows.
            val locationInfo = it.location.copy(
                data = LocationMerger.mergeLocation(it, it.location.data),
                addressSwitchType = dataList.findType1Item().switchType,
                latLngSwitchType = dataList.findType3Item().switchType,
                altitudeSwitchType = dataList.findType4Item().switchType,
            )
            val mapControl = MapControlInfo(
                dataList.findType9Item().switchType
            )
            val title = dataList.findType7Item()
            val remark = dataList.findType5Item()
            // The list must contain an item with itemType 1015, since first throws
            // NoSuchElementException when nothing matches.
            val cleanContent = dataList.first { item1 ->
                item1.itemType == 1015
            }
            // copy keeps every field not named here, such as customContent and infoList, so
            // infoList stays stale until updateInfo runs.
            it.copy(
                time = timeInfo,
                weather = weatherInfo,
                location = locationInfo,
                mapControl = mapControl,
                data = CleanModel4(
                    title = title,
                    cleanContent = cleanContent,
                    remark = remark
                )
            )
        }
        // This runs after update returns, so it reads the just-written state and feeds back its
        // stored location and weather data.
        updateInfo(getSourceFlow().value.location.data, getSourceFlow().value.weather.data)
    }

    /**
     * Rebuilds infoList, the visible watermark rows, and stores the given location and weather
     * data.
     */
    override fun updateInfo(locationInfo: WatermarkLocationInfo, info: WeatherInfo) {
        getSourceFlow().update {
            // This shadows the parameter. The level-adjusted value is used for the coordinate and
            // altitude rows and is also written back into the state.
            val locationInfo = LocationInfoUtils.withLocationLevel(locationInfo)
            val emptyLocationText = LocationMessages.locationStatusText()
            // Rows are added in display order, and only those whose switch or visibility check
            // passes are included. With every check off, infoList becomes empty.
            val list = buildList {
                // An enabled but empty work content shows the tips hint, so the row never appears
                // blank.
                if (it.data.cleanContent.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            content = it.data.cleanContent.content.ifEmpty {
                                ToastUtils.getString(R.string.work_content_tips)
                            },
                            name = ToastUtils.getString(R.string.work_content)
                        )
                    )
                }
                //地址
                if (it.location.isAddressVisible()) {
                    // The address row takes its text from getStateText rather than from
                    // locationInfo.
                    add(
                        WatermarkInfo(
                            content = getStateText(),
                            name = ToastUtils.getString(R.string.address)
                        )
                    )
                }
                //天气
                if (it.weather.isWeatherVisible()) {
                    // Weather is formatted from the info parameter, not from the stored weather
                    // data.
                    add(
                        WatermarkInfo(
                            content = info.formatWeather(),
                            name = ToastUtils.getString(R.string.weather),
                        )
                    )
                }
                // Empty coordinates fall back to the same status text used in createItems.
                if (it.location.isLatLngVisible()) {
                    add(
                        WatermarkInfo(
                            content = locationInfo.formatLatLng().ifEmpty {
                                emptyLocationText
                            },
                            name = ToastUtils.getString(R.string.lat_lng)
                        )
                    )
                }
                // Empty altitude shows the "unknown" string, matching the editor row.
                if (it.location.isAltitudeVisible()) {
                    add(
                        WatermarkInfo(
                            content = locationInfo.formatAltitude().ifEmpty {
                                ToastUtils.getString(R.string.unknown)
                            },
                            name = ToastUtils.getString(R.string.altitude)
                        )
                    )
                }

                // An enabled but empty remark shows the remark tips string.
                if (it.data.remark.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            content = it.data.remark.content.ifEmpty {
                                ToastUtils.getString(R.string.remark_tips)
                            },
                            name = ToastUtils.getString(R.string.remark)
                        )
                    )
                }
            }
            // Location and weather data are stored with the new rows, so the next applyItems call
            // passes these values back in.
            it.copy(
                infoList = list,
                location = it.location.copy(data = locationInfo),
                weather = it.weather.copy(data = info),
            )
        }
    }
}

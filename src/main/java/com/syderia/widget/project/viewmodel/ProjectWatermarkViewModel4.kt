/*
 * Keeps the editable state of a construction-record watermark in stateFlow and turns it into two
 * views: rows for the editor and title/text pairs to draw. createStateFlow seeds defaults and
 * parseState restores a saved state from JSON. createItems reads one snapshot of stateFlow to
 * build the editor rows. applyItems writes edited rows back and then calls applyLocationWeather,
 * which rebuilds dataList from the switches plus the given location and weather. The itemType
 * numbers are the key that links a row in one direction to its field in the other.
 */
package com.syderia.widget.project.viewmodel

import androidx.constraintlayout.core.state.dkdwsyb_2
import app.location.text.LocationInfoUtils
import app.location.text.LocationMessages
import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationText
import app.watermark.text.WeatherText
import watermarktext.mergeLocation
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
import com.google.gson.reflect.TypeToken
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.GsonHolder
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.TimeInfoFormatter
import com.syderia.common.ext.ToastUtils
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
import com.syderia.widget.project.model.ProjectModel4
import com.xaldxs.timegps.camera.R
import customitem.CustomItemBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import locationweather2.LocationWeatherBase

/**
 * 施工记录水印配置 ViewModel
 */
class ProjectWatermarkViewModel4 : LocationWeatherBase<ProjectModel4>() {

    /**
     * Builds the default state. Each project field gets a fixed itemType (title 7, manager 1011,
     * content 1009, monitor 1012, remark 5), and applyItems finds the edited copy by that number,
     * so changing one here without changing the lookup breaks the round trip.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<ProjectModel4>> {
        val data = ProjectModel4(
            title = WatermarkItemInfo(
                ToastUtils.getString(R.string.project_records),
                2,
                true,
                7,
                ToastUtils.getString(R.string.title),
                ToastUtils.getString(R.string.input_title_hint),
                removeStart = 4
            ),
            projectManager = WatermarkItemInfo(
                switchType = 1,
                editable = true,
                itemType = 1011,
                title = ToastUtils.getString(R.string.construction_manager),
                hint = ToastUtils.getString(R.string.construction_manager_tip),
                removeStart = 10
            ),
            projectContent = WatermarkItemInfo(
                switchType = 1,
                editable = true,
                itemType = 1009,
                title = ToastUtils.getString(R.string.construction_content),
                hint = ToastUtils.getString(R.string.construction_content_tips),
                removeStart = 30
            ),
            monitorManger = WatermarkItemInfo(
                switchType = 1,
                editable = true,
                itemType = 1012,
                title = ToastUtils.getString(R.string.monitor_manager),
                hint = ToastUtils.getString(R.string.monitor_manager_tip),
                removeStart = 10
            ),
            remark = WatermarkItemInfo(
                switchType = 1,
                editable = true,
                itemType = 5,
                title = ToastUtils.getString(R.string.remark),
                hint = ToastUtils.getString(R.string.input_remark_hint)
            ),
        )
        // Only data is set explicitly; time, location, weather and the other parts take whatever
        // defaults WatermarkUiState declares.
        return MutableStateFlow(WatermarkUiState(data = data))
    }

    /**
     * The anonymous TypeToken subclass keeps the ProjectModel4 type argument at runtime. With a
     * raw class, Gson would fill data with a generic map instead of ProjectModel4. Malformed JSON
     * makes Gson throw, and nothing here catches it.
     */
    override fun parseState(watermarkJsonInfo: String): WatermarkUiState<ProjectModel4> {
        return GsonHolder.gson.fromJson(
            watermarkJsonInfo,
            object : TypeToken<WatermarkUiState<ProjectModel4>>() {}.type
        )
    }

    /**
     * 创建水印编辑项列表
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        // Read once and used as the fallback text for both the address row and the lat/lng row.
        val statusText = LocationMessages.locationStatusText()
        // A single snapshot, so every row below is built from the same state value.
        val state = stateFlow.value
        val address =
            dkdwsyb_2.dkdwsya(state)
        val latitude =
            LocationCoordsText.format(state)
        val altitude = LocationText.format(state)
        val weather = WeatherText.format(state)
        // Rows appear in editor order: custom content, logo, title, manager, monitor, content,
        // time (type 0), weather (2), address (1), lat/lng (3), altitude (4), remark, then the
        // custom item. An empty altitude shows the unknown string. The address row is editable
        // only when an address exists or LocationAvailability reports location unavailable. For
        // example, with location available but no address yet, the row shows statusText and cannot
        // be edited.
        return arrayListOf(
            state.customContent.fromCustomContent(),
            createLogoItem(),
            state.data.title,
            state.data.projectManager,
            state.data.monitorManger,
            state.data.projectContent,
            WatermarkItemInfo(
                switchType = state.time.switchType,
                editable = state.time.editable,
                itemType = 0,
                title = ToastUtils.getString(R.string.time),
                displayText = TimeInfoFormatter.format(
                    WatermarkTimeInfo(state.time.timeType, state.time.data)
                )
            ),
            WatermarkItemInfo(
                weather,
                state.weather.switchType,
                itemType = 2,
                title = ToastUtils.getString(R.string.weather)
            ),
            WatermarkItemInfo(
                address.ifEmpty { statusText },
                state.location.addressSwitchType,
                address.isNotEmpty() || !LocationAvailability.isAvailable(),
                1,
                ToastUtils.getString(R.string.address)
            ),
            WatermarkItemInfo(
                latitude.ifEmpty { statusText },
                state.location.latLngSwitchType,
                itemType = 3,
                title = ToastUtils.getString(R.string.lat_lng)
            ),
            WatermarkItemInfo(
                altitude.ifEmpty { ToastUtils.getString(R.string.unknown) },
                state.location.altitudeSwitchType,
                itemType = 4,
                title = ToastUtils.getString(R.string.altitude)
            ),
            state.data.remark,
            CustomItemBuilder.build(state),
        )
    }

    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        // MutableStateFlow.update can rerun this lambda when another writer changes the value
        // first, so the lambda only computes a new state. The follow-up call stays outside it.
        stateFlow.update { state ->
            val time = dataList.updateTimeFromItem(state)
            // Only the switch type is taken from the weather and location rows; their text is
            // recomputed later, not read back from the edit.
            val weatherState = state.weather.copy(
                switchType = dataList.findType2Item().switchType
            )
            // Location data is merged again through mergeLocation while the three location
            // switches are replaced from their rows.
            val locationModel =
                state.location.copy(
                    data = state.mergeLocation(state.location.data),
                    addressSwitchType = dataList.findType1Item().switchType,
                    latLngSwitchType = dataList.findType3Item().switchType,
                    altitudeSwitchType = dataList.findType4Item().switchType
                )
            // Manager, content and monitor are found with first, which throws
            // NoSuchElementException when no row has itemType 1011, 1009 or 1012. dataList must
            // therefore keep the rows that createItems produced. The title, remark and project
            // rows replace the stored items whole, so both the edited content and the switches are
            // kept.
            state.copy(
                time = time,
                location = locationModel,
                weather = weatherState,
                map = dataList.findType9Item().let { MapControlInfo(it.switchType) },
                data = ProjectModel4(
                    title = dataList.findType7Item(),
                    projectManager = dataList.first { it.itemType == 1011 },
                    projectContent = dataList.first { it.itemType == 1009 },
                    monitorManger = dataList.first { it.itemType == 1012 },
                    remark = dataList.findType5Item(),
                )
            )
        }
        // Runs a second, separate update after the first has finished, reading the just-written
        // location and weather so dataList follows the new switches. Between the two updates,
        // observers can briefly see the new switches with the old dataList.
        applyLocationWeather(stateFlow.value.location.data, stateFlow.value.weather.data)
    }

    /**
     * 根据定位与天气信息生成水印展示内容
     */
    override fun applyLocationWeather(
        info: WatermarkLocationInfo,
        weatherInfo: WeatherInfo
    ) {
        stateFlow.update { state ->
            val text = LocationInfoUtils.withLocationLevel(info)
            val statusText = LocationMessages.locationStatusText()
            // Entries are added in a fixed order: manager, monitor, content, time, weather,
            // address, lat/lng, altitude, remark. The title is never drawn from here, and with
            // every switch off the list is empty.
            val watermarkItems = buildList {
                // An enabled field with blank content shows its tip string instead of nothing. For
                // example, a manager switched on but left empty draws the construction_manager_tip
                // text.
                if (state.data.projectManager.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.construction_manager),
                            text = state.data.projectManager.content.ifEmpty {
                                ToastUtils.getString(R.string.construction_manager_tip)
                            }
                        )
                    )
                }
                if (state.data.monitorManger.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.monitor_manager),
                            text = state.data.monitorManger.content.ifEmpty {
                                ToastUtils.getString(R.string.monitor_manager_tip)
                            }
                        )
                    )
                }
                if (state.data.projectContent.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.construction_content),
                            text = state.data.projectContent.content.ifEmpty {
                                ToastUtils.getString(R.string.construction_content_tips)
                            }
                        )
                    )
                }
                // Both visibility and text come from state.time, so a time edit applied earlier in
                // applyItems is already reflected.
                if (state.time.isTimeVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.time),
                            text = state.time.formatTime()
                        )
                    )
                }
                // Visibility comes from the state switch, but the text comes from the weatherInfo
                // argument, not from state.weather.data, which is replaced with weatherInfo at the
                // end.
                if (state.weather.isWeatherVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.weather),
                            text = weatherInfo.formatWeather()
                        )
                    )
                }
                // The address and lat/lng entries fall back to statusText, and the altitude entry
                // falls back to unknown, matching the editor rows in createItems.
                if (state.location.isAddressVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.address),
                            text = text.formatAddress().ifEmpty { statusText }
                        )
                    )
                }
                if (state.location.isLatLngVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.lat_lng),
                            text = text.formatLatLng().ifEmpty { statusText }
                        )
                    )
                }
                if (state.location.isAltitudeVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.altitude),
                            text = text.formatAltitude().ifEmpty {
                                ToastUtils.getString(R.string.unknown)
                            }
                        )
                    )
                }
                // An empty remark falls back to remark_tips, not to the input_remark_hint that the
                // editor row uses as its hint.
                if (state.data.remark.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.remark),
                            text = state.data.remark.content.ifEmpty {
                                ToastUtils.getString(R.string.remark_tips)
                            }
                        )
                    )
                }
            }
            // Only location data, dataList and weather data change. The switches, time and project
            // fields pass through untouched.
            state.copy(
                location = state.location.copy(data = text),
                dataList = watermarkItems,
                weather = state.weather.copy(data = weatherInfo)
            )
        }
    }

}

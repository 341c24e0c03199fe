/*
 * Backs a construction-project watermark editor by keeping one UiState of ProjectModel1 in
 * sourceFlow and moving it between three forms: the default or JSON-restored state, a flat list of
 * editable items, and the rendered label/content list in infoList. createItems flattens the state
 * into items tagged by itemType, and applyItems maps an edited list back by those same tags.
 * applyItems then calls applyLocationWeather, so infoList is rebuilt from the switches just
 * stored. Both writers take a snapshot, derive a full new state from it and commit with
 * compareAndSet, retrying from a fresh snapshot if another write got in first.
 */
package com.syderia.widget.project.viewmodel

import com.google.gson.reflect.TypeToken
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.GsonHolder
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.TimeInfoFormatter
import com.syderia.common.ext.ToastUtils
import app.watermark.util.formatAddress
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
import com.syderia.widget.project.model.ProjectModel1
import com.xaldxs.timegps.camera.R
import customitem.buildCustomContent
import kotlinx.coroutines.flow.MutableStateFlow
import app.location.text.LocationInfoUtils
import app.location.text.LocationMessages
import locationweather2.LocationWeatherBase
import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationText
import app.watermark.text.WeatherText
import watermarktext.mergeLocation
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
 * Supplies the project-specific parts of LocationWeatherBase for the ProjectModel1 payload: the
 * default state, JSON parsing, and item building and applying.
 */
class ProjectWatermarkViewModel1 : LocationWeatherBase<ProjectModel1>() {

    /**
     * Each default item carries the itemType that applyItems later uses to find it again: 7 title,
     * 1009 project content, 1008 project area, 1010 company, 5 remark. Only the title gets preset
     * content. Length caps are 8, 30, 30 and 20, and the remark keeps WatermarkItemInfo's default
     * limit.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<ProjectModel1>> {
        return WatermarkUiState(
            data = ProjectModel1(
                title = WatermarkItemInfo(
                    content = ToastUtils.getString2(R.string.construction_name),
                    switchType = 2,
                    enabled = true,
                    itemType  = 7,
                    maxLength = 8, label =  ToastUtils.getString2(R.string.title),
                    editTips =  ToastUtils.getString2(R.string.construction_tips),
                ),
                projectContent = WatermarkItemInfo(
                    switchType = 1,
                    enabled = true,
                    itemType = 1009,
                    maxLength = 30, label =  ToastUtils.getString2(R.string.construction_content),
                    editTips =  ToastUtils.getString2(R.string.construction_content_tips),
                ),
                projectArea = WatermarkItemInfo(
                    switchType = 1,
                    enabled = true,
                    itemType = 1008,
                    maxLength = 30, label =  ToastUtils.getString2(R.string.construction_area),
                    editTips =  ToastUtils.getString2(R.string.construction_area_tips),
                ),
                company = WatermarkItemInfo(
                    switchType = 1,
                    enabled = true,
                    itemType = 1010,
                    maxLength = 20, label =  ToastUtils.getString2(R.string.company_name),
                    editTips =  ToastUtils.getString2(R.string.company_name_tips),
                ),
                remark= WatermarkItemInfo(
                    switchType = 1,
                    enabled = true,
                    itemType = 5,
                    label =  ToastUtils.getString2(R.string.remark),
                    editTips =  ToastUtils.getString2(R.string.input_remark_hint),
                  ),
            )
        ).let {
            MutableStateFlow(it)
        }
    }

    /**
     * The TypeToken keeps the ProjectModel1 type argument at runtime; without it Gson would fill
     * data with a generic map. Gson returns null for empty input and throws on malformed JSON, and
     * neither case is caught here.
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<ProjectModel1>? {

        return GsonHolder.gson.fromJson(watermarkJsonInfo,object : TypeToken<WatermarkUiState<ProjectModel1>>(){}.type)
    }


    /**
     * The list order is the editor's display order. Built-in rows use itemType 0 time, 2 weather,
     * 1 address, 3 lat/lng and 4 altitude, next to the model's own items.
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        // The status text is read once and serves as the fallback for both the address row and the
        // coordinates row.
        val locStatus = LocationMessages.locationStatusText()
        val st = sourceFlow.value
        // The address is formatted once so the shown content and the enabled flag test the same
        // string. For example, with location available and an empty address, the row shows the
        // status text and is disabled; it becomes enabled once an address arrives or location is
        // unavailable.
        val addrText = formatAddress(st)
        return arrayListOf(
            fromCustomContent(st.customContent),
            createLogoItem(),
            st.data.title,
            st.data.projectArea,
            st.data.projectContent,
            WatermarkItemInfo(
                    timeText = TimeInfoFormatter.format(
                        WatermarkTimeInfo(
                            timeType = st.time.timeType,
                            time = st.time.data,
                        )
                    ),
                                itemType = 0,
                                label = ToastUtils.getString2(R.string.time) ,
                                enabled = st.time.editable,
                                switchType = st.time.switchType,
                            )
                        ,
            WatermarkItemInfo(
                content = WeatherText.format(st),
                label =  ToastUtils.getString2(R.string.weather),
                switchType = st.weather.switchType,
                itemType = 2
            ),
            WatermarkItemInfo(
                label =  ToastUtils.getString2(R.string.address),
                content = addrText.ifEmpty { locStatus },
                switchType = st.location.addressSwitchType,
                enabled = addrText.isNotEmpty() || !LocationAvailability.isAvailable(),
                itemType = 1
            ),
            WatermarkItemInfo(
                label =  ToastUtils.getString2(R.string.lat_lng),
                content = LocationCoordsText.format(st).ifEmpty { locStatus },
                switchType = st.location.latLngSwitchType,
                itemType = 3
            ),
            WatermarkItemInfo(
                label =  ToastUtils.getString2(R.string.altitude),
                content = LocationText.format(st)
                    .ifEmpty { ToastUtils.getString2(R.string.unknown) },
                switchType = st.location.altitudeSwitchType,
                itemType = 4
            ),
            st.data.remark,
            st.data.company,
            buildCustomContent(st)

        )
    }

    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        // Retry until the new state is stored without a concurrent change in between
        while (true) {

            // Every value below is derived from this one snapshot, so the commit succeeds only if
            // the state still equals it.
            val projectState = sourceFlow.value
            val timeInfo = updateTimeFromItem(dataList, projectState)
            val weatherInfo = projectState
                .weather.copy(switchType = dataList.findType2Item().switchType)
            // The location data is passed through mergeLocation, while the address, lat/lng and
            // altitude switches come from the type 1, 3 and 4 items.
            val locationInfo = projectState
                .location.copy(
                    data = mergeLocation(projectState, projectState.location.data),
                    addressSwitchType = dataList.findType1Item().switchType,
                    latLngSwitchType = dataList.findType3Item().switchType,
                    altitudeSwitchType = dataList.findType4Item().switchType,
                )
            // The map control is built anew from the type 9 item's switch instead of being copied
            // from the snapshot.
            val mapControlInfo = MapControlInfo(
                switchType = dataList.findType9Item().switchType,
            )
            val title  = dataList.findType7Item()
            // first throws NoSuchElementException when no item has the tag, so dataList must
            // contain the 1009, 1008 and 1010 items that createItems supplies.
            val projectContent = dataList.first { it.itemType == 1009 }
            val projectArea = dataList.first { it.itemType == 1008 }
            val company = dataList.first { it.itemType == 1010 }
            val remark = dataList.findType5Item()
            val state = projectState.copy(
                location = locationInfo,
                weather = weatherInfo,
                time = timeInfo,
                mapControlInfo = mapControlInfo,
                data = projectState.data.copy(
                    title = title,
                    projectContent = projectContent,
                    projectArea = projectArea,
                    company = company,
                    remark = remark,
                )
            )
            // MutableStateFlow.compareAndSet compares with equals, so a concurrent write that
            // leaves an equal state still counts as unchanged.
            if (sourceFlow.compareAndSet(projectState, state)) {
                // This rereads sourceFlow, which may already hold a newer state, and rebuilds
                // infoList with its location and weather data.
                applyLocationWeather(
                    sourceFlow.value.location.data,
                    sourceFlow.value.weather.data
                )
                break
            }
        }
    }

    /**
     * This rebuilds the rendered infoList from a fresh snapshot plus the given location and
     * weather. The fixed order is time, area, content, address, weather, lat/lng, altitude,
     * remark, company. The title and custom content are not added here.
     */
    override fun applyLocationWeather(
        info: WatermarkLocationInfo,
        weatherInfo: WeatherInfo
    ) {
        while(true) {

            val projectState = sourceFlow.value
            // The location level is applied before any coordinate or altitude text is formatted,
            // and this leveled value is also what gets stored.
            val locationInfo = LocationInfoUtils.withLocationLevel(
                info,
            )
            val locStatus = LocationMessages.locationStatusText()

            val infoList = mutableListOf<WatermarkInfo>()
            // Each row is added only when its visibility or switch check passes, so turning off an
            // item removes its row rather than leaving it blank.
            if (projectState.time.isTimeVisible) {
                infoList.add(
                    WatermarkInfo(
                        content = formatTime(projectState.time),
                        label = ToastUtils.getString2(R.string.time)
                    )
                )
            }
            // An enabled but empty field renders its tip text. For example, empty area content
            // shows the construction-area tip under the area label.
            if (projectState.data.projectArea.isSwitchEnabled) {
                infoList.add(
                    WatermarkInfo(
                        content = projectState
                            .data.projectArea.content
                            .ifEmpty{  ToastUtils.getString2(R.string.construction_area_tips) },
                        label = ToastUtils.getString2(R.string.construction_area)
                    )
                )
            }
            if (projectState.data.projectContent.isSwitchEnabled) {
                infoList.add(
                    WatermarkInfo(
                        content  = projectState
                            .data.projectContent.content
                            .ifEmpty{  ToastUtils.getString2(R.string.construction_content_tips) },
                        label = ToastUtils.getString2(R.string.construction_content)
                    )
                )
            }
            // The address text comes from getStateText, not from the info parameter.
            if (projectState.location.isAddressVisible) {
                infoList.add(
                    WatermarkInfo(
                        content = getStateText()
                        ,
                        label = ToastUtils.getString2(R.string.address)
                    )
                )
            }
            if (projectState.weather.isWeatherVisible) {
                infoList.add(
                    WatermarkInfo(
                        content = formatWeather(weatherInfo),
                        label = ToastUtils.getString2(R.string.weather)
                    )
                )
            }
            // Missing coordinates fall back to the location status text, while missing altitude,
            // below, falls back to the unknown string.
            if (projectState.location.isLatLngVisible) {
                infoList.add(
                    WatermarkInfo(
                        content = formatLatLng(locationInfo).ifEmpty { locStatus },
                        label = ToastUtils.getString2(R.string.lat_lng)
                    )
                )
            }
            if (projectState.location.isAltitudeVisible) {
                infoList.add(
                    WatermarkInfo(
                        content = formatAltitude(locationInfo).ifEmpty {
                            ToastUtils.getString2(R.string.unknown)
                        },
                        label = ToastUtils.getString2(R.string.altitude)
                    )
                )
            }

                // The remark falls back to remark_tips, not the input_remark_hint used as its edit
                // tip in the default state.
                if (projectState.data.remark.isSwitchEnabled) {
                    infoList.add(
                        WatermarkInfo(
                        content = projectState.data.remark.content.ifEmpty { ToastUtils.getString2(R.string.remark_tips) },
                        label = ToastUtils.getString2(R.string.remark)
                        )
                    )
                }
            if (projectState.data.company.isSwitchEnabled) {
                infoList.add(
                    WatermarkInfo(
                        content = projectState.data.company.content.ifEmpty { ToastUtils.getString2(R.string.company_name_tips) },
                        label = ToastUtils.getString2(R.string.company_name)
                    )
                )
            }


            // Only location data, weather data and infoList change here, and toList stores a copy
            // separate from the mutable builder.
            val newState =
                projectState.copy(
                    location = projectState.location.copy(data = locationInfo),
                    infoList = infoList.toList(),
                    weather = projectState.weather.copy(data = weatherInfo)
                )
            // On a lost race the loop starts over from a new snapshot, recomputing the leveled
            // location and every row.
            if (sourceFlow.compareAndSet(projectState, newState)) {
                break
            }
        }
    }




}

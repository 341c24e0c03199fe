/*
 * Drives a property-inspection watermark by keeping one WatermarkUiState<InspectionModel1> in
 * sourceFlow, created by createStateFlow or restored from JSON by parseWatermarkInfo. createItems
 * turns the current state into the full item list for the editor, including switched-off items and
 * placeholders. applyItems folds the edited list back into the state and then calls bindInfo.
 * bindInfo rebuilds itemList as title/value pairs for the enabled entries only. In this class
 * itemList changes only inside bindInfo, so it stays stale until bindInfo runs.
 */
package com.syderia.widget.inspection.viewmodel

import com.google.gson.reflect.TypeToken
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import app.watermark.text.AddressText as AddressFormatter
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
import com.syderia.widget.inspection.model.InspectionModel1
import com.xaldxs.timegps.camera.R
import app.watermark.info.WatermarkInfoWidget
import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationInfoUtils as LocationMerger
import app.watermark.text.LocationText
import app.watermark.text.WeatherText
import app.location.text.LocationInfoUtils
import app.location.text.LocationMessages
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.formatTime
import app.watermark.util.formatWeather
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible
import customitem.CustomItemBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * 验房水印 ViewModel（MVI）。
 *
 * - [applyItems] 把用户编辑后的列表合并进状态，并经 [bindInfo] 重新生成水印信息。
 */
class InspectionWatermarkViewModel1 : WatermarkInfoWidget<InspectionModel1>() {
    /**
     * 由当前状态现算完整水印列表（不读 itemList 缓存）。
     * 顺序：自定义内容 → 固定项 → 标题 → 时间 → 业务项与天气 → 地址 → 经纬度 → 海拔 → 自定义项。
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        // Read once and shared by the address and lat/lng items as their fallback when no text can
        // be formatted.
        val locationStatusText = LocationMessages.locationStatusText()
        // Built from the live state value rather than the itemList cache, so switched-off items
        // and empty fields are still listed. Each item carries its switchType, which applyItems
        // reads back.
        val state = sourceFlow.value
        // An empty address list means no address text could be formatted. The address item then
        // shows the status text and is editable only when location is unavailable. For example, an
        // empty list with location available gives isEditable false, while any non-empty list
        // gives true.
        val locationList = AddressFormatter.format(state)
        val customItem = CustomItemBuilder.build(state)

        // applyItems finds the business entries by the literal itemType codes 1003, 1017, 1018 and
        // 1019 using first, which throws NoSuchElementException if one is missing, so each of
        // those entries must keep its itemType. An empty title falls back to the default
        // inspection watermark label, so the editor never receives a blank title.
        return arrayListOf(
            fromCustomContent(state.customContent),
            createLogoItem(),
            state.data.title.copy(
                content = state.data.title.content.ifEmpty { ToastUtils.getString(R.string.property_inspection_watermark) },
            ),
            WatermarkItemInfo(
                switchType = state.time.switchType,
                isEditable = state.time.editable,
                itemType = 0,
                title = ToastUtils.getString(R.string.time),
                extra = TimeInfoFormatter.format(WatermarkTimeInfo(state.time.timeType, state.time.data)),
            ),
            /*业务*/
            state.data.inspectionContent.copy(content = state.data.inspectionContent.content),
            state.data.inspectionResult.copy(content = state.data.inspectionResult.content),
            WatermarkItemInfo(
                content = WeatherText.format(state),
                switchType = state.weather.switchType,
                itemType = 2,
                title = ToastUtils.getString(R.string.weather),
            ),
            state.data.inspector.copy(content = state.data.inspector.content),
            state.data.inspectionArea.copy(content = state.data.inspectionArea.content),
            state.data.questionRemark.copy(content = state.data.questionRemark.content),
            /*地址*/
            WatermarkItemInfo(
                content = locationList.ifEmpty { locationStatusText },
                switchType = state.location.addressSwitchType,
                isEditable = locationList.isNotEmpty() || !LocationAvailability.isAvailable(),
                itemType = 1,
                title = ToastUtils.getString(R.string.inspection_address),
            ),
            WatermarkItemInfo(
                content = LocationCoordsText.format(state).ifEmpty { locationStatusText },
                switchType = state.location.latLngSwitchType,
                itemType = 3,
                title = ToastUtils.getString(R.string.lat_lng),
            ),
            WatermarkItemInfo(
                content = LocationText.format(state).ifEmpty {
                    // Altitude falls back to the unknown label rather than the location status
                    // text, so it reads as unknown even when address and lat/lng show the status
                    // text.
                    ToastUtils.getString(R.string.unknown)
                },
                switchType = state.location.altitudeSwitchType,
                itemType = 4,
                title = ToastUtils.getString(R.string.altitude),
            ),
            customItem,
        )
    }

    /**
     * 初始状态：默认开关、默认标题文案，以及各业务项的标题与提示文案。
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<InspectionModel1>> {
        // Only the switch types written here are set; every other field, including the address
        // switch and the inspector's switch, takes its class default. Each business item gets a
        // title and a hint in defaultContent. Some also get a maxLength: area 20, content and
        // result 30, inspector 10, and no limit is set for the remark. The title's content is
        // prefilled with the same label that createItems uses as a fallback.
        return MutableStateFlow(
            WatermarkUiState(
                location = WatermarkLocationInfoWrapper(
                    latLngSwitchType = 1,
                    altitudeSwitchType = 1,
                ),
                weather = WeatherInfoWrapper(switchType = 1),
                data = InspectionModel1(
                    title = WatermarkItemInfo(
                        content = ToastUtils.getString(R.string.property_inspection_watermark),
                        switchType = 2,
                        itemType = 7,
                        title = ToastUtils.getString(R.string.title),
                    ),
                    inspectionArea = WatermarkItemInfo(
                        switchType = 1,
                        isEditable = true,
                        itemType = 1019,
                        title = ToastUtils.getString(R.string.inspection_area),
                        defaultContent = ToastUtils.getString(R.string.inspection_area_tip),
                        maxLength = 20,
                    ),
                    questionRemark = WatermarkItemInfo(
                        switchType = 1,
                        isEditable = true,
                        itemType = 5,
                        title = ToastUtils.getString(R.string.question_remark),
                        defaultContent = ToastUtils.getString(R.string.question_remark_tip),
                    ),
                    inspectionContent = WatermarkItemInfo(
                        switchType = 1,
                        isEditable = true,
                        itemType = 1018,
                        title = ToastUtils.getString(R.string.inspection_content),
                        defaultContent = ToastUtils.getString(R.string.inspection_content_tip),
                        maxLength = 30,
                    ),
                    inspector = WatermarkItemInfo(
                        isEditable = true,
                        itemType = 1003,
                        title = ToastUtils.getString(R.string.inspector),
                        defaultContent = ToastUtils.getString(R.string.inspector_tips),
                        maxLength = 10,
                    ),
                    inspectionResult = WatermarkItemInfo(
                        switchType = 1,
                        isEditable = true,
                        itemType = 1017,
                        title = ToastUtils.getString(R.string.inspection_result),
                        defaultContent = ToastUtils.getString(R.string.inspection_result_tips),
                        maxLength = 30,
                    ),
                ),
            ),
        )
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds an
     * InspectionModel1 for data rather than a generic map. Malformed JSON makes Gson throw rather
     * than return a default state.
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<InspectionModel1> {
        val token = object : TypeToken<WatermarkUiState<InspectionModel1>>() {}
        return GsonHolder.gson.fromJson(watermarkJsonInfo, token.type)
    }

    /**
     * Expects dataList to be the list from createItems after editing. The first step copies the
     * switches, the time, and every business item from the list into the state. The second step,
     * bindInfo, rebuilds itemList from that new state.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        // MutableStateFlow.update can run this lambda more than once if another writer changes
        // sourceFlow meanwhile, so the lambda must compute only from oldModel and dataList and
        // have no side effects.
        sourceFlow.update { oldModel ->
            val timeInfo = updateTimeFromItem(
                sortedList = dataList,
                oldTimeInfo = oldModel,
            )
            // Only the weather switch comes from the list; the weather data already in the state
            // is kept unchanged.
            val weatherInfo = oldModel.weather.copy(
                switchType = findType2Item(dataList).switchType,
            )
            // The location switches come from the list, while the location data is re-merged by
            // LocationMerger from the old state. mapControl is built afresh around the switch
            // found by findType9Item rather than copied from oldModel. data is a new
            // InspectionModel1 taken entirely from dataList, so edited content, switches and
            // limits all come from the list.
            oldModel.copy(
                location = oldModel.location.copy(
                    addressSwitchType = findType1Item(dataList).switchType,
                    latLngSwitchType = findType3Item(dataList).switchType,
                    altitudeSwitchType = findType4Item(dataList).switchType,
                    data = LocationMerger.mergeLocation(
                        oldModel,
                        oldModel.location.data,
                    ),
                ),
                mapControl = MapControlInfo(
                    switchType = findType9Item(dataList).switchType,
                ),
                time = timeInfo,
                weather = weatherInfo,
                data = InspectionModel1(
                    title = findType7Item(dataList),
                    questionRemark = findType5Item(dataList),
                    inspector = dataList.first { it.itemType == 1003 },
                    inspectionArea = dataList.first { it.itemType == 1019 },
                    inspectionContent = dataList.first { it.itemType == 1018 },
                    inspectionResult = dataList.first { it.itemType == 1017 },
                ),
            )
        }
        // Reads sourceFlow.value after the update, so bindInfo sees the merged location and the
        // new switches. weather.data was not changed, so it is passed back as it stands. Without
        // this call itemList would still reflect the previous switches.
        bindInfo(sourceFlow.value.location.data, sourceFlow.value.weather.data)
    }


    /**
     * Stores the given location, with its level applied, and the given weather in the state, and
     * rebuilds itemList to match. Entries are added only when their switch or visibility check
     * passes. The order is time, inspection content, result, weather, inspector, area, remark,
     * address, lat/lng, altitude. Title, logo, custom content and custom items never enter
     * itemList.
     */
    override fun bindInfo(
        locationInfo: WatermarkLocationInfo,
        info: WeatherInfo,
    ) {
        // The whole rebuild runs inside one update, so itemList, location data and weather data
        // are replaced together from the same model.
        sourceFlow.update { model ->
            val newLocationInfo = LocationInfoUtils.withLocationLevel(
                locationInfo
            )

            // Fallback text for an empty lat/lng string, the same text createItems uses.
            val locationStatusText = LocationMessages.locationStatusText()

            // Each business entry falls back to its hint text when the user left it empty, so an
            // enabled but blank field prints its hint instead of an empty value.
            val itemList = buildList {

                if (model.time.isTimeVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.time),
                            value = model.time.formatTime(),
                        )
                    )
                }

                if (model.data.inspectionContent.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.inspection_content),
                            value = model.data.inspectionContent.content.ifEmpty {
                                ToastUtils.getString(R.string.inspection_content_tip)
                            }
                        )
                    )
                }
                if (model.data.inspectionResult.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.inspection_result),
                            value = model.data.inspectionResult.content.ifEmpty {
                                ToastUtils.getString(R.string.inspection_result_tips)
                            }
                        )
                    )
                }
                // The value is formatted from the info argument, not model.weather.data, because
                // the new weather is stored only in the final copy.
                if (model.weather.isWeatherVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.weather),
                            value = info.formatWeather()
                        )
                    )
                }
                if (model.data.inspector.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.inspector),
                            value = model.data.inspector.content.ifEmpty {
                                ToastUtils.getString(R.string.inspector_tips)
                            }
                        )
                    )
                }

                if (model.data.inspectionArea.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.inspection_area),
                            value = model.data.inspectionArea.content.ifEmpty {
                                ToastUtils.getString(R.string.inspection_area_tip)
                            }
                        )
                    )
                }

                if (model.data.questionRemark.isSwitchEnabled()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.question_remark),
                            value = model.data.questionRemark.content.ifEmpty {
                                ToastUtils.getString(R.string.inspection_remark_tips)
                            }
                        )
                    )
                }
                // Address text comes from getAddressText, not from the newLocationInfo used for
                // lat/lng and altitude.
                if (model.location.isAddressVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.inspection_address),
                            value = getAddressText()
                        )
                    )
                }

                // An empty lat/lng string shows the status text, while altitude below falls back
                // to the unknown label, matching createItems.
                if (model.location.isLatLngVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.lat_lng),
                            value = newLocationInfo.formatLatLng().ifEmpty {
                                locationStatusText
                            }
                        )
                    )
                }

                if (model.location.isAltitudeVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString(R.string.altitude),
                            value = newLocationInfo.formatAltitude().ifEmpty {
                                ToastUtils.getString(R.string.unknown)
                            }
                        )
                    )
                }
            }

            // location.data becomes the copy with the level applied, and a later applyItems passes
            // that copy to mergeLocation.
            model.copy(
                location = model.location.copy(
                    data = newLocationInfo
                ),
                itemList = itemList,
                weather = model.weather.copy(
                    data = info
                ),
            )
        }
    }


}

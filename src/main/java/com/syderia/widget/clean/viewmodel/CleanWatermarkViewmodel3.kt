/*
 * Builds and keeps the state of a cleaning-record watermark, made of a title, a question remark, a
 * clean area, clean content and an organization item, plus time, location and weather.
 * createStateFlow supplies the default state and parseWatermarkInfo restores one from JSON.
 * createItems turns the state held in the inherited sourceFlow into the ordered editor list.
 * applyItems folds an edited list back into that state and then calls updateInfo, which rebuilds
 * the rendered list of labelled lines. Every write goes through sourceFlow.update, so each step
 * replaces the whole state in one atomic copy.
 */
package com.syderia.widget.clean.viewmodel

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
import com.syderia.widget.clean.model.CleanModel3
import com.xaldxs.timegps.camera.R
import app.watermark.text.LocationText as AltitudeText
import com.syderia.widget.base.BaseWatermarkViewModel
import app.watermark.info2.BaseLocationWeatherViewModel
import app.watermark.text.LocationCoordsText
import app.location.text.LocationInfoUtils as LocationDataResolver
import app.watermark.text.WeatherText
import customitem.CustomItemBuilder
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Fills the base location/weather view model with CleanModel3. Items are matched by itemType
 * codes: 1014, 1015 and 1010 are set here and looked up again in applyItems, so the two places
 * must stay in step.
 */
class CleanWatermarkViewmodel3 : BaseLocationWeatherViewModel<CleanModel3>() {

    /**
     * Default state: latitude/longitude and altitude start with switchType 1, and the address
     * switch keeps the wrapper's default. Each of the five items gets its localized label and hint
     * here.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<CleanModel3>> {
        val locationInfo=WatermarkLocationInfoWrapper(latLngSwitchType = 1, altitudeSwitchType = 1)
        val title = ToastUtils.getString2(R.string.daily_cleaning)
        // Positional arguments follow WatermarkItemInfo's parameter order, so reordering that
        // constructor silently changes this item.
        val type1Item = WatermarkItemInfo(
            title, 2, true, 7,
            ToastUtils.getString2(R.string.title),
            ToastUtils.getString2(R.string.input_title_hint),
            maxSize = 10
        )

        // 问题说明 Item (5)
        val type2Item = WatermarkItemInfo(
            switchType = 1, editable = true, itemType = 5,
            itemName = ToastUtils.getString2(R.string.question_remark),
            hint = ToastUtils.getString2(R.string.question_remark_tip)
        )

        // applyItems finds this item with first { it.itemType == 1014 }. If the code changes here
        // and not there, first throws NoSuchElementException.
        val type3Item = WatermarkItemInfo(
            editable = true, itemType = 1014,
            itemName = ToastUtils.getString2(R.string.clean_area),
            hint = ToastUtils.getString2(R.string.clean_area_tip),
            maxSize = 20
        )
        // 清洁内容 Item (1015)
        val type4Item = WatermarkItemInfo(
            editable = true, itemType = 1015,
            itemName = ToastUtils.getString2(R.string.clean_content),
            hint = ToastUtils.getString2(R.string.clean_content_tip),
            maxSize = 30
        )
        // Code 1010 is also looked up by applyItems with first, so it must not change on its own.
        val type5Item = (WatermarkItemInfo(
            switchType = 1, editable = true, itemType = 1010,
            itemName = ToastUtils.getString2(R.string.company_name),
            hint = ToastUtils.getString2(R.string.company_name_tips),
            maxSize = 20
        ))
        val watermarkModel = CleanModel3(
            title = type1Item,
            questionRemark = type2Item,
            cleanArea = type3Item,
            cleanContent = type4Item,
            organization = type5Item,
        )
        return MutableStateFlow(
            WatermarkUiState(
                location = locationInfo,
                data = watermarkModel
            )
        )
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument, so Gson builds data as
     * CleanModel3 rather than a raw map. Malformed JSON makes Gson throw, and nothing here catches
     * it.
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<CleanModel3> {
        return GsonHolder.gson.fromJson(
            watermarkJsonInfo,
            object : TypeToken<WatermarkUiState<CleanModel3>>() {}.type
        )
    }

    /**
     * Reads sourceFlow.value once, so every item reflects the same snapshot. The list order set at
     * the end is the order the editor shows.
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        val locationStatusText = LocationMessages.locationStatusText()
        val state = sourceFlow.value
        // 1. 地址信息
        val address = dkdwsyb_2.dkdwsya(state)

        // 2. 动态配置/自定义
        val customItems = fromCustomContent(state.customContent)
        // Logo and custom-content items come from helpers and are placed before the title.
        val logoInfo = createLogoItem()

        // 3. 标题
        val title7 = state.data.title

        // 4. 时间
        val timeItem = WatermarkItemInfo(
            switchType = state.time.switchType,
            editable = state.time.editable,
            itemType = 0,
            itemName = ToastUtils.getString2(R.string.time),
            subContent = TimeInfoFormatter.format(WatermarkTimeInfo(state.time.timeType, state.time.data))
        )

        // Clean area and clean content are passed as the stored objects, so edits to them come
        // back to applyItems as the items themselves.
        val type1014Item = state.data.cleanArea
        val type1015Item = state.data.cleanContent
        // 6. 地址（如果为空，显示定位状态）
        val addressContent = if (address.isEmpty()) locationStatusText else address
        // This item is read-only in one case only: the address is empty and
        // LocationAvailability.isAvailable is true. For example, an empty address with location
        // unavailable stays editable, and so does any non-empty address.
        val type1003Item = WatermarkItemInfo(
            content = addressContent,
            switchType = state.location.addressSwitchType,
            itemType = 1,
            editable = address.isNotEmpty() || !LocationAvailability.isAvailable,
            itemName = ToastUtils.getString2(R.string.address),
        )

        // 7. 天气
        val weatherContent = WeatherText.format(state)
        val type1004Item = WatermarkItemInfo(
            content = weatherContent,
            switchType = state.weather.switchType,
            itemType = 2,
            itemName = ToastUtils.getString2(R.string.weather)
        )

        // 8. 经纬度（如果为空，显示定位状态）
        val latLngContent = LocationCoordsText.format(state)
        // An empty coordinate string shows the same location-status text as an empty address.
        val latLngDisplayContent = if (latLngContent.isEmpty()) {
            locationStatusText
        } else {
            latLngContent
        }
        val type1005Item = WatermarkItemInfo(
            content = latLngDisplayContent,
            switchType = state.location.latLngSwitchType,
            itemType = 3,
            itemName = ToastUtils.getString2(R.string.lat_lng)
        )

        // 9. 高度（如果为空，显示未知）
        val addressOrLatLngContent = AltitudeText.format(state).ifEmpty {
            // An empty altitude string is shown as the localized unknown text.
            ToastUtils.getString2(R.string.unknown)
        }
        val type1006Item = WatermarkItemInfo(
            content = addressOrLatLngContent,
            switchType = state.location.altitudeSwitchType,
            itemType = 4,
            itemName = ToastUtils.getString2(R.string.altitude)
        )

        // 10. 公司、问题说明
        val type1010Item = state.data.organization
        val type5Item = state.data.questionRemark
        // 13. 附加项
        val type13Item = CustomItemBuilder.create(state)
        // Thirteen entries in fixed order. applyItems fetches the three data items by itemType and
        // the others through the findType helpers.
        return arrayListOf(
            customItems,
            logoInfo,
            title7,
            timeItem,
            type1014Item,
            type1015Item,
            type1003Item,
            type1004Item,
            type1005Item,
            type1006Item,
            type1010Item,
            type5Item,
            type13Item,
        )
    }

    /**
     * Rebuilds the state from the edited list. The weather switch comes from findType2Item; the
     * address, coordinate and altitude switches come from types 1, 3 and 4; map control comes from
     * type 9. Location data is re-resolved against the current state.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        sourceFlow.update { state ->
            val updatedTime = dataList.updateTimeFromItem(state)
            val updatedWeather =
                state.weather.copy(switchType = dataList.findType2Item().switchType)
            val updatedLocation = state.location.copy(
                data = LocationDataResolver.resolve(state, state.location.data),
                addressSwitchType = dataList.findType1Item().switchType,
                latLngSwitchType = dataList.findType3Item().switchType,
                altitudeSwitchType = dataList.findType4Item().switchType
            )

            // A fresh MapControlInfo holds only the new switchType. Any other fields take their
            // constructor defaults instead of the old values.
            val updatedControl = MapControlInfo(
                switchType = dataList.findType9Item().switchType
            )

            // The three first calls throw if the edited list lacks itemType 1014, 1015 or 1010,
            // and the update is then abandoned.
            val content = CleanModel3(

                title = dataList.findType7Item(),
                questionRemark = dataList.findType5Item(),
                cleanArea = dataList.first { it.itemType == 1014 },
                cleanContent = dataList.first { it.itemType == 1015 },
                organization = dataList.first { it.itemType == 1010 },
            )

            // Fields not named here, such as customContent and dataList, carry over unchanged from
            // the previous state.
            state.copy(
                data = content,
                time = updatedTime,
                location = updatedLocation,
                weather = updatedWeather,
                mapControl = updatedControl,
            )
        }
        // This must run after the update above, because updateInfo reads the switches that were
        // just written to decide which lines to render.
        updateInfo(sourceFlow.value.location.data, sourceFlow.value.weather.data)
    }

    /**
     * Produces the rendered lines in this order: time, clean area, clean content, address,
     * weather, coordinates, altitude, remark. This differs from the editor order in createItems.
     * Each line appears only if its switch or visibility check passes. An empty text falls back to
     * its hint string.
     */
    override fun updateInfo(locationInfo: WatermarkLocationInfo, info: WeatherInfo) {
        sourceFlow.update { state ->
            val newLocationInfo = LocationInfoUtils.withLocationLevel(locationInfo)
            val locationStatusText = LocationMessages.locationStatusText()
            val watermarkInfoList = buildList {
                // 时间
                if (state.time.isTimeVisible()) {
                    add(WatermarkInfo(content = state.time.formatTime()))
                }

                // 清洁区域
                if (state.data.cleanArea.isSwitchEnabled) {
                    // An empty clean-area text renders its input hint, so the line is never blank
                    // while enabled.
                    add(
                        WatermarkInfo(
                            content = state.data.cleanArea.content.ifEmpty { ToastUtils.getString2(R.string.clean_area_tip) },
                            title = ToastUtils.getString2(R.string.clean_area)
                        )
                    )
                }

                // 清洁内容
                if (state.data.cleanContent.isSwitchEnabled) {
                    add(
                        WatermarkInfo(
                            content = state.data.cleanContent.content.ifEmpty { ToastUtils.getString2(R.string.clean_content_tip) },
                            title = ToastUtils.getString2(R.string.clean_content)
                        )
                    )
                }

                // 地址
                if (state.location.isAddressVisible()) {
                    // The address text comes from getAddressText rather than from the locationInfo
                    // argument.
                    val addressContent = getAddressText()
                    add(
                        WatermarkInfo(
                            content = addressContent,
                            title = ToastUtils.getString2(R.string.address)
                        )
                    )
                }

                // 天气
                if (state.weather.isWeatherVisible()) {
                    // Weather is formatted from the info argument, not from state.weather.data,
                    // which is only replaced at the end.
                    add(
                        WatermarkInfo(
                            content = info.formatWeather(),
                            title = ToastUtils.getString2(R.string.weather)
                        )
                    )
                }

                // 经纬度（如果为空，显示定位状态）
                if (state.location.isLatLngVisible()) {
                    val latLngContent =
                        newLocationInfo.formatLatLng()
                    // This is the same fallback as in createItems: an empty coordinate string
                    // shows the location-status text.
                    val latLngDisplayContent = if (latLngContent.isEmpty()) {
                        locationStatusText
                    } else {
                        latLngContent
                    }
                    add(
                        WatermarkInfo(
                            content = latLngDisplayContent,
                            title = ToastUtils.getString2(R.string.lat_lng)
                        )
                    )
                }

                // 高度（如果为空，显示未知）
                if (state.location.isAltitudeVisible()) {
                    // An empty altitude string renders the unknown text, matching the editor item.
                    val addressOrLatLngContent =
                        newLocationInfo.formatAltitude().ifEmpty {
                            ToastUtils.getString2(R.string.unknown)
                        }
                    add(
                        WatermarkInfo(
                            content = addressOrLatLngContent,
                            title = ToastUtils.getString2(R.string.altitude)
                        )
                    )
                }

                // 问题说明
                if (state.data.questionRemark.isSwitchEnabled) {
                    // The remark falls back to remark_tips under the remark label. These are
                    // different strings from the question_remark names used in the editor.
                    add(
                        WatermarkInfo(
                            content = state.data.questionRemark.content.ifEmpty {
                                ToastUtils.getString2(R.string.remark_tips)
                            },
                            title = ToastUtils.getString2(R.string.remark)
                        )
                    )
                }
            }
            // The rendered list, the leveled location and the new weather are stored together in
            // one copy, so observers never see them out of step.
            state.copy(
                dataList = watermarkInfoList,
                location = state.location.copy(data = newLocationInfo),
                weather = state.weather.copy(data = info)
            )
        }
    }

}

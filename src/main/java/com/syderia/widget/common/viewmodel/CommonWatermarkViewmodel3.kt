/*
 * Keeps the state of a watermark whose edit items are custom content, a logo, a title, an address
 * and the time, held in the inherited sourceFlow. createStateFlow seeds only the title item, and
 * createItems turns a snapshot of state into the editor list. applyItems writes the edited list
 * back and then calls render with the stored location and weather. render rebuilds infoList with
 * at most an address row and a time row, and saves the location and weather it receives; weather
 * is stored but never shown as a row.
 */
package com.syderia.widget.common.viewmodel

import androidx.constraintlayout.core.state.dkdwsyb_2

import com.google.gson.reflect.TypeToken
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.GsonHolder
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.TimeInfoFormatter
import com.syderia.common.ext.ToastUtils
import com.syderia.common.util.TimeStampFormatter
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.MapControlInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.ui.edit.model.WatermarkItemInfo
import com.syderia.ui.edit.model.WatermarkTimeInfo
import com.syderia.ui.edit.model.createLogoItem
import com.syderia.ui.edit.model.findType7Item
import com.syderia.ui.edit.model.findType9Item
import com.syderia.ui.edit.model.findType1Item
import com.syderia.ui.edit.model.fromCustomContent
import com.syderia.ui.edit.model.updateTimeFromItem
import com.syderia.widget.common.model.CommonModel3

import customitem.CustomItemBuilder

import watermarktext.mergeLocation

import locationtext.locationStatusText as resolveLocationStatusText
import locationtext.withLocationLevel

import app.watermark.location.LocationWeatherWatermark

import app.watermark.util.isAddressVisible
import app.watermark.util.formatAddress
import app.watermark.util.isTimeVisible

import com.xaldxs.timegps.camera.R

import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class CommonWatermarkViewmodel3 : LocationWeatherWatermark<CommonModel3>() {


    /**
     * Builds rows in the order custom content, logo, title, address, time, then the
     * CustomItemBuilder item, all from one sourceFlow snapshot. The title item is taken from
     * CommonModel3 unchanged.
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {

        val statusText = resolveLocationStatusText()
        val state = sourceFlow.value
        val locationText = dkdwsyb_2.dkdwsya(state)
        val customItem = fromCustomContent(state.customContent)
        val logoItem = createLogoItem()
        val titleItem = state.data.title

        // Editable when location text exists or location is not available. For example, empty text
        // while isAvailable is true gives editable false and the row shows statusText.
        val addressInfo = WatermarkItemInfo(
            content = locationText.ifEmpty { statusText },
            switchType = state.location.addressSwitchType,
            editable = locationText.isNotEmpty() || !LocationAvailability.isAvailable,
            itemType = 1,
            title = ToastUtils.getString2(R.string.address)
        )

        // No enableFormat argument is passed, so WatermarkTimeInfo's default value for it applies.
        val timeInfo = WatermarkItemInfo(
            title = ToastUtils.getString2(R.string.time),
            switchType = state.time.switchType,
            editable = state.time.editable,
            itemType = 0,
            data = TimeInfoFormatter.format(
                WatermarkTimeInfo(
                    timeType = state.time.timeType,
                    time = state.time.data
                )
            )
        )

        return arrayListOf(
            customItem,
            logoItem,
            titleItem,
            addressInfo,
            timeInfo,
            CustomItemBuilder.build(state)
        )
    }


    /**
     * The title starts with the text-watermark tip as its content, switchType 2 and itemType 7.
     * Location, time and weather keep the defaults of WatermarkUiState.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<CommonModel3>> =
        MutableStateFlow(
            WatermarkUiState(
                data = CommonModel3(
                    title = WatermarkItemInfo(
                        content = ToastUtils.getString2(R.string.text_watermark_tip),
                        title = ToastUtils.getString2(R.string.title),
                        switchType = 2,
                        itemType = 7
                    )
                )
            )
        )

    /**
     * The anonymous TypeToken keeps the generic CommonModel3 argument, so Gson builds the typed
     * model.
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<CommonModel3> =
        GsonHolder.gson.fromJson(
            watermarkJsonInfo,
            object : TypeToken<WatermarkUiState<CommonModel3>>() {}.type
        )

    /**
     * CommonModel3 is replaced wholesale by one holding the type 7 item. render runs only after
     * the update has been applied, so it reads the new address switch and time.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        sourceFlow.update { state ->
            val timeWrapper = dataList.updateTimeFromItem(state)
            state.copy(
                location = state.location.copy(
                    data = state.mergeLocation(state.location.data),
                    addressSwitchType = dataList.findType1Item().switchType
                ),
                time = timeWrapper,
                mapControl = MapControlInfo(
                    dataList.findType9Item().switchType
                ),
                data = CommonModel3(
                    title = dataList.findType7Item()
                )
            )
        }
        render(
            sourceFlow.value.location.data,
            sourceFlow.value.weather.data
        )
    }

    override fun render(
        locationInfo: WatermarkLocationInfo,
        weatherInfo: WeatherInfo
    ) {
        // Rows are added address first, then time. An empty address falls back to the location
        // status text.
        sourceFlow.update { state ->
            val safeLocation = locationInfo.withLocationLevel()
            val locationStatus = resolveLocationStatusText()
            val infoList = buildList<WatermarkInfo> {
                if (state.location.isAddressVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.address),
                            content = safeLocation.formatAddress().ifEmpty { locationStatus }
                        )
                    )
                }
                val timeInfo = sourceFlow.value.time
                // The time row formats timeInfo.data as a Date using the stored timeType.
                if (timeInfo.isTimeVisible()) {
                    add(
                        WatermarkInfo(
                            title = ToastUtils.getString2(R.string.time),
                            content = TimeStampFormatter.formatTime(
                                timeInfo.timeType,
                                Date(timeInfo.data)
                            )
                        )
                    )
                }
            }
            // Saves the adjusted location and the given weather together with the new rows.
            state.copy(
                location = state.location.copy(data = safeLocation),
                infoList = infoList,
                weather = state.weather.copy(data = weatherInfo)
            )
        }
    }

}

/*
 * Drives a watermark template with a title, sender and receiver names and phone numbers, a remark,
 * and rows for time, weather, address, lat/lng and altitude. createStateFlow seeds the shared
 * sourceFlow state, and createItems turns a snapshot of that state into the editable item list.
 * applyItems writes an edited list back into sourceFlow and then calls renderLocationWeather.
 * renderLocationWeather rebuilds the visible infos list from the switch states and the given
 * location and weather data. applyItems must update the state before rendering, because rendering
 * reads the switch states it has just written.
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
import com.syderia.widget.other.model.OtherModel4
import com.xaldxs.timegps.camera.R
import app.location.text.LocationInfoUtils
import app.location.text.LocationMessages
import statetext.altitudeText as getAltitudeText
import statetext.latLngText as getLatLngText
import statetext.weatherText as getWeatherText
import watermarktext.mergeLocation as resolveLocationData
import customitem.CustomItemBuilder
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.formatTime
import app.watermark.util.formatWeather
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible
import watermark.location.base.BaseLocationWeatherView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class OtherWatermarkViewModel4 : BaseLocationWeatherView<OtherModel4> ()  {

    /**
     * Builds the editor rows in a fixed order: custom content, logo, title, time, receiver,
     * receiver phone, sender, sender phone, weather, address, lat/lng, altitude, remark, and
     * finally the CustomItemBuilder row.
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        // sourceFlow is read once, so every row comes from the same state snapshot even if the
        // flow is updated while the list is being built.
        val sourceState = sourceFlow.value
        // 地址为空时使用占位文本
        val placeholder = LocationMessages.locationStatusText()
        val addressText = dkdwsyb_2.dkdwsya(sourceState)
        // An empty address falls back to the location status text. For example, "" becomes the
        // placeholder, while any non-empty text is kept as is.
        val locationText = addressText.takeIf { it.isNotEmpty() } ?: placeholder
        val items = arrayListOf(
            sourceState.customContent.fromCustomContent(),
            createLogoItem(),
            sourceState.data.title, /* 标题 */
            WatermarkItemInfo(
                switchType = sourceState.time.switchType,
                editable = sourceState.time.editable,
                itemType = 0,
                title = ToastUtils.getString2(R.string.time),
                extra = TimeInfoFormatter.format(
                    WatermarkTimeInfo(
                        sourceState.time.timeType,
                        sourceState.time.data
                    )
                )
            ),
            sourceState.data.receiver.copy(content = sourceState.data.receiver.content),
            sourceState.data.receiverPhoneNum.copy(content = sourceState.data.receiverPhoneNum.content),
            sourceState.data.sender.copy(content = sourceState.data.sender.content),
            sourceState.data.senderPhoneNum.copy(content = sourceState.data.senderPhoneNum.content),
        ).apply {
            // The weather row's switchType is read back in applyItems through findType2Item.
            add(
                WatermarkItemInfo(
                    content = sourceState.getWeatherText(),
                    switchType = sourceState.weather.switchType,
                    itemType = 2,
                    title = ToastUtils.getString2(R.string.weather)
                )
            )
            add(
                WatermarkItemInfo(
                    content = locationText,
                    switchType = sourceState.location.addressSwitchType,
                    editable = addressText.isNotEmpty() || !LocationAvailability.isAvailable(),
                    itemType = 1,
                    title = ToastUtils.getString2(R.string.address)
                )
            )
            // The lat/lng row shares the address placeholder when its text is empty.
            add(
                WatermarkItemInfo(
                    content = sourceState.getLatLngText().ifEmpty { placeholder },
                    switchType = sourceState.location.latLngSwitchType,
                    itemType = 3,
                    title = ToastUtils.getString2(R.string.lat_lng)
                )
            )
            // Altitude falls back to the "unknown" string rather than the location placeholder
            // used by the address and lat/lng rows.
            add(
                WatermarkItemInfo(
                    content = sourceState.getAltitudeText().ifEmpty { ToastUtils.getString2(R.string.unknown) },
                    switchType = sourceState.location.altitudeSwitchType,
                    itemType = 4,
                    title = ToastUtils.getString2(R.string.altitude)
                )
            )
        }
        // The remark row and the custom builder row are appended after the location rows, so they
        // always come last in the list.
        items.add(sourceState.data.remark)
        items.add(CustomItemBuilder.build(sourceState))
        return items
    }

    /**
     * Creates the initial state. On a fresh watermark, the lat/lng, altitude and weather switches
     * start at 1, and the title switch starts at 2.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<OtherModel4>> {
        // Only the lat/lng and altitude switch types are set here. The address switch type keeps
        // whatever default WatermarkLocationInfoWrapper gives it.
        val watermarkLocationInfo = WatermarkLocationInfoWrapper(
            latLngSwitchType = 1,
            altitudeSwitchType = 1,
        )
        val location = watermarkLocationInfo
        val weather = WeatherInfoWrapper(switchType = 1)

        // The four contact items use itemType 1028 to 1031. applyItems later finds them by exactly
        // these values, so they must stay in sync. Name fields are limited to 10 characters and
        // phone fields to 20.
        return MutableStateFlow(
            WatermarkUiState(
                location = location,
                weather = weather,
                data = OtherModel4(
                    title = WatermarkItemInfo(
                        content = ToastUtils.getString2(R.string.express_delivery),
                        switchType = 2,
                        itemType = 7,
                        title = ToastUtils.getString2(R.string.title)
                    ),
                    sender = WatermarkItemInfo(
                        editable = true,
                        itemType = 1028,
                        title = ToastUtils.getString2(R.string.sender),
                        hint = ToastUtils.getString2(R.string.sender_tip),
                        maxLength = 10
                    ),
                    senderPhoneNum = WatermarkItemInfo(
                        editable = true,
                        itemType = 1029,
                        title = ToastUtils.getString2(R.string.sender_phone_num),
                        hint = ToastUtils.getString2(R.string.sender_phone_num_tip),
                        maxLength = 20
                    ),
                    receiver = WatermarkItemInfo(
                        editable = true,
                        itemType = 1030,
                        title = ToastUtils.getString2(R.string.receiver),
                        hint = ToastUtils.getString2(R.string.receiver_tip),
                        maxLength = 10
                    ),
                    receiverPhoneNum = WatermarkItemInfo(
                        editable = true,
                        itemType = 1031,
                        title = ToastUtils.getString2(R.string.receiver_phone_num),
                        hint = ToastUtils.getString2(R.string.receiver_phone_num_tip),
                        maxLength = 20
                    ),
                    remark = WatermarkItemInfo(
                        switchType = 1,
                        editable = true,
                        itemType = 5,
                        title = ToastUtils.getString2(R.string.remark),
                        hint = ToastUtils.getString2(R.string.input_title_hint)
                    )
                )
            )
        )
    }


    /**
     * The anonymous TypeToken subclass keeps the full generic type WatermarkUiState<OtherModel4>.
     * Without it, type erasure would leave Gson unable to build the OtherModel4 inside the state.
     */
    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<OtherModel4> {
        return GsonHolder.gson.fromJson(watermarkJsonInfo, object :
            TypeToken<WatermarkUiState<OtherModel4>>() {}.type)


    }


    /**
     * Writes an edited row list back into sourceFlow. After that, it re-renders the infos from the
     * stored location and weather data.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        sourceFlow.update { oldState ->
            val time = dataList.updateTimeFromItem(oldState)
            val weather = oldState.weather.copy(
                switchType = dataList.findType2Item().switchType
            )
            // The location data is passed through resolveLocationData against the old state. The
            // three location switch types are taken from their rows in the list.
            val location = oldState.location.copy(
                data = oldState.resolveLocationData(oldState.location.data),
                addressSwitchType = dataList.findType1Item().switchType,
                latLngSwitchType = dataList.findType3Item().switchType,
                altitudeSwitchType = dataList.findType4Item().switchType,
            )
            // first throws NoSuchElementException when no row has the given itemType. The list
            // must therefore contain rows 1028 to 1031. When there are duplicates, the earliest
            // matching row wins.
            val sender = dataList.first { it.itemType == 1028 }
            val senderPhoneNum = dataList.first { it.itemType == 1029 }
            val receiver = dataList.first { it.itemType == 1030 }
            val receiverPhoneNum = dataList.first { it.itemType == 1031 }
            val remark = dataList.findType5Item()
            // Only the title, contact and remark items are replaced. Any other fields of
            // OtherModel4 are kept by copy.
            val data = oldState.data.copy(
                title = dataList.findType7Item(),
                sender = sender,
                senderPhoneNum = senderPhoneNum,
                receiver = receiver,
                receiverPhoneNum = receiverPhoneNum,
                remark = remark,
            )
            // mapControl is built fresh from the findType9Item row's switchType. Every state field
            // not named here is carried over from oldState.
            val newState = oldState.copy(
                location = location,
                weather = weather,
                time = time,
                mapControl = MapControlInfo(dataList.findType9Item().switchType),
                data = data
            )
            newState
        }
        // This call must run after the update above, because renderLocationWeather reads the newly
        // stored switch states. It performs its own second update to replace the infos.
        renderLocationWeather(
            sourceFlow.value.location.data,
            sourceFlow.value.weather.data
        )

    }

    /**
     * Rebuilds the infos list in display order: time, receiver, receiver phone, sender, sender
     * phone, weather, address, lat/lng, altitude, remark. Each entry is added only when its switch
     * or visibility check passes.
     */
    override fun renderLocationWeather(locationInfo: WatermarkLocationInfo, info: WeatherInfo) {
        sourceFlow.update { origin ->
            // 在每次更新中重新创建newLocation
            val newLocation = LocationInfoUtils.withLocationLevel(locationInfo)
            // This is the same status text that createItems uses as its placeholder, so the editor
            // and the rendered watermark show the same fallback.
            val errValue = LocationMessages.locationStatusText()
            val newInfos = mutableListOf<WatermarkInfo>()
            // The time entry has no title, unlike every other entry added below.
            if (origin.time.isTimeVisible()) {
                newInfos.add(WatermarkInfo(content = origin.time.formatTime()))
            }
            if (origin.data.receiver.isSwitchEnabled()) {
                var content = origin.data.receiver.content
                // An enabled but empty receiver shows its input hint text instead, so the line
                // never renders blank.
                if (content.isEmpty()) {
                    content = ToastUtils.getString2(R.string.receiver_tip)
                }
                newInfos.add(
                    WatermarkInfo(
                        content = content,
                        title = ToastUtils.getString2(R.string.receiver)
                    )
                )
            }
            // The same empty-content fallback applies here, using the receiver phone hint.
            if (origin.data.receiverPhoneNum.isSwitchEnabled()) {
                var content = origin.data.receiverPhoneNum.content
                if (content.isEmpty()) {
                    content = ToastUtils.getString2(R.string.receiver_phone_num_tip)
                }
                newInfos.add(
                    WatermarkInfo(
                        content = content,
                        title = ToastUtils.getString2(R.string.receiver_phone_num)
                    )
                )
            }
            // The same fallback applies to the sender, using the sender hint.
            if (origin.data.sender.isSwitchEnabled()) {
                var content = origin.data.sender.content
                if (content.isEmpty()) {
                    content = ToastUtils.getString2(R.string.sender_tip)
                }
                newInfos.add(
                    WatermarkInfo(
                        content = content,
                        title = ToastUtils.getString2(R.string.sender)
                    )
                )
            }
            // The same fallback applies to the sender phone number, using its hint.
            if (origin.data.senderPhoneNum.isSwitchEnabled()) {
                var content = origin.data.senderPhoneNum.content
                if (content.isEmpty()) {
                    content = ToastUtils.getString2(R.string.sender_phone_num_tip)
                }
                newInfos.add(
                    WatermarkInfo(
                        content = content,
                        title = ToastUtils.getString2(R.string.sender_phone_num)
                    )
                )
            }
            // Weather text is formatted from the info argument, not from origin.weather.data. That
            // argument is then stored as the new weather data.
            if (origin.weather.isWeatherVisible()) {
                newInfos.add(
                    WatermarkInfo(
                        content = info.formatWeather(),
                        title = ToastUtils.getString2(R.string.weather)
                    )
                )
            }
            if (origin.location.isAddressVisible()) {
                // The address content comes from getAddressText rather than from newLocation.
                // Unlike lat/lng, it has no fallback applied here.
                val locationText = getAddressText()
                newInfos.add(
                    WatermarkInfo(
                        content = locationText,
                        title = ToastUtils.getString2(R.string.address)
                    )
                )
            }
            if (origin.location.isLatLngVisible()) {
                // An empty lat/lng string falls back to the location status text.
                val latLngText = newLocation.formatLatLng().takeIf { it.isNotEmpty() } ?: errValue
                newInfos.add(
                    WatermarkInfo(
                        content = latLngText,
                        title = ToastUtils.getString2(R.string.lat_lng)
                    )
                )
            }
            if (origin.location.isAltitudeVisible()) {
                // An empty altitude falls back to "unknown", matching the rule in createItems.
                val altitudeText = newLocation.formatAltitude().ifEmpty { ToastUtils.getString2(R.string.unknown) }
                newInfos.add(
                    WatermarkInfo(
                        content = altitudeText,
                        title = ToastUtils.getString2(R.string.altitude)
                    )
                )
            }
            // The rendered remark falls back to remark_tips, which is a different string from the
            // input_title_hint that createStateFlow gives the remark item as its hint.
            if (origin.data.remark.isSwitchEnabled()) {
                var content = origin.data.remark.content
                if (content.isEmpty()) {
                    content = ToastUtils.getString2(R.string.remark_tips)
                }
                newInfos.add(
                    WatermarkInfo(
                        content = content,
                        title = ToastUtils.getString2(R.string.remark)
                    )
                )
            }
            // infos is replaced as a whole rather than merged. Time, mapControl and data are left
            // unchanged by this update.
            origin.copy(
                location = origin.location.copy(data = newLocation),
                infos = newInfos,
                weather = origin.weather.copy(data = info)
            )
        }
    }
}

/*
 * Manages the editable state of a clock-in watermark whose first rendered line joins a date with
 * the weather, followed by address, coordinates, altitude and remark lines, all kept in the base
 * class's MutableStateFlow. createItems turns the state into ordered edit rows keyed by textType.
 * applyItems writes the edited switches back by those keys and then calls
 * updateLocationAndWeather, which rebuilds the rendered dataList. Weather has no line of its own
 * here: it is appended to the time text, so it can appear only when the time line does.
 */
package app.clockin

import androidx.camera.camera2.internal.dkdwsydu_2
import androidx.constraintlayout.core.state.dkdwsyb_2
import com.google.gson.internal.dkdwsyd_2
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.TimeInfoFormatter
import com.syderia.common.ext.ToastUtils
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.MapControlInfo
import com.syderia.model.state.TimeWrapper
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
import com.syderia.ui.edit.model.findType9Item
import com.syderia.ui.edit.model.fromCustomContent
import com.syderia.ui.edit.model.isSwitchEnabled
import com.syderia.ui.edit.model.updateTimeFromItem
import com.syderia.widget.clockin.model.ClockInModel
import com.syderia.widget.clockin.viewmodel.BaseClockInWatermarkViewModel
import com.xaldxs.timegps.camera.R
import customitem.CustomItemBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.location.text.LocationMessages
import locationtext.withLocationLevel
import app.watermark.text.LocationCoordsText
import app.location.text.LocationInfoUtils
import app.watermark.text.LocationText
import app.watermark.text.WeatherText
import app.watermark.util.formatAddress
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.formatWeather
import app.watermark.util.hasPhenomenon
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible
import app.watermark.util.isTimeVisible
import app.watermark.util.isWeatherVisible

/**
 * 打卡时间天气 ViewModel
 */
class ClockInTimeWeatherViewModel : BaseClockInWatermarkViewModel() {

    /**
     * Time and address start with switchType 2, while weather, coordinates and altitude start with
     * 1. The remark begins as an editable textType 5 item with a localized title and hint.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<ClockInModel>> {
        val state = WatermarkUiState<ClockInModel>(
            time = TimeWrapper(switchType = 2),
            weather = WeatherInfoWrapper(switchType = 1),
            location = WatermarkLocationInfoWrapper(
                addressSwitchType = 2,
                latLngSwitchType = 1,
                altitudeSwitchType = 1,
            ),
            data = ClockInModel(
                remark = WatermarkItemInfo(
                    isEditable = true,
                    textType = 5,
                    title = ToastUtils.getString2(R.string.remark),
                    placeholder = ToastUtils.getString2(R.string.input_remark_hint),
                )
            )
        )
        return MutableStateFlow(state)
    }

    /**
     * 创建水印项目列表 - 时间天气布局
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        // Shown in the address and coordinate rows when their formatted text is empty.
        val locationTextDefault = LocationMessages.locationStatusText()
        // All rows are built from this single read of the state.
        val sourceData = getSourceFlow().value
        // A non-empty formatted address makes the address row editable and is shown instead of
        // the location status text. The row is also editable when location is unavailable.
        val addressText = dkdwsyb_2.dkdwsya(sourceData)
        // The textType values 0 to 5 given to the rows here must match the findTypeNItem lookups
        // in applyItems, which find each row again by that value.
        return arrayListOf(
            // 第一行：自定义文本
            fromCustomContent(sourceData.customContent),

            // 第2行：Logo
            createLogoItem(),

            // 第3行：时间
            WatermarkItemInfo(
                textType = 0,
                title = ToastUtils.getString2(R.string.time),
                switchType = sourceData.time.switchType,
                isEditable = sourceData.time.editable,
                editableData = TimeInfoFormatter.format(
                    WatermarkTimeInfo(
                        formatType = sourceData.time.timeType,
                        timestamp = sourceData.time.data,
                        false,
                    ),
                ),
            ),

            // 第4行：天气
            WatermarkItemInfo(
                textType = 2,
                title = ToastUtils.getString2(R.string.weather),
                switchType = sourceData.weather.switchType,
                content = WeatherText.format(sourceData),
            ),

            // 第5行：地址
            WatermarkItemInfo(
                textType = 1,
                title = ToastUtils.getString2(R.string.address),
                switchType = sourceData.location.addressSwitchType,
                isEditable = addressText.isNotEmpty() || !LocationAvailability.isAvailable(),
                content = addressText.ifEmpty { locationTextDefault },
            ),

            // 坐标
            WatermarkItemInfo(
                textType = 3,
                title = ToastUtils.getString2(R.string.lat_lng),
                switchType = sourceData.location.latLngSwitchType,
                content = LocationCoordsText.format(sourceData).ifEmpty { locationTextDefault },
            ),
            // 海拔
            WatermarkItemInfo(
                textType = 4,   // 海拔
                title = ToastUtils.getString2(R.string.altitude),
                content = LocationText.format(sourceData).ifEmpty { ToastUtils.getString2(R.string.unknown) },
                switchType = sourceData.location.altitudeSwitchType,
            ),
            sourceData.data.remark,   // 备注
            CustomItemBuilder.build(sourceData),
        )
    }

    /**
     * Writes each edited switch back by textType: 1 address, 2 weather, 3 coordinates, 4 altitude,
     * 5 remark, 9 map control. Time goes through updateTimeFromItem, and the location data is
     * passed through LocationInfoUtils.resolve.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        getSourceFlow().update {
            // The remark item from the list becomes the whole of data, wrapped in a new
            // ClockInModel.
            it.copy(
                time = dataList.updateTimeFromItem(it),
                weather = it.weather.copy(switchType = dataList.findType2Item().switchType),
                location = it.location.copy(
                    data = LocationInfoUtils.resolve(it, it.location.data),
                    addressSwitchType = dataList.findType1Item().switchType,
                    latLngSwitchType = dataList.findType3Item().switchType,
                    altitudeSwitchType = dataList.findType4Item().switchType,
                ),
                data = ClockInModel(remark = dataList.findType5Item()),
                mapControlInfo = MapControlInfo(dataList.findType9Item().switchType),
            )
        }
        // Called only after the update, so the rebuilt lines follow the new switches. It receives
        // the location and weather now stored in the flow.
        updateLocationAndWeather(
            getSourceFlow().value.location.data,
            getSourceFlow().value.weather.data
        )
    }

    /**
     * Rebuilds dataList in the order time-with-weather, address, coordinates, altitude, remark,
     * and stores the leveled location and the new weather.
     */
    override fun updateLocationAndWeather(
        locationInfo: WatermarkLocationInfo, info: WeatherInfo
    ) {
        // The lambda may be retried if the flow changes at the same time, so everything it builds
        // is derived from its inputs alone.
        getSourceFlow().update { state ->
            val leveledLocation = locationInfo.withLocationLevel()
            // Fallback for empty address and coordinate text, and altitude instead uses the
            // unknown string.
            val locationTextDefault = LocationMessages.locationStatusText()
            // Time is read from the flow's current value, not from state. Its visibility decides
            // both whether the date is appended and whether the time line is added.
            val time = getSourceFlow().value.time
            // Built before the list because it is only used as the text of the time line.
            val timeText = buildString {
                if (time.isTimeVisible) {
                    // Appends the result of dkdwsyd_2.dkdwsyc called with the time value and a
                    // year.month.day plus weekday pattern.
                    append(dkdwsyd_2.dkdwsyc(time.data, "yyyy.MM.dd EEEE"))
                }
                // 天气
                if (state.weather.isWeatherVisible) {
                    // Weather text is appended only when the weather switch is visible and
                    // info.hasPhenomenon is true. Otherwise an empty string is appended. For
                    // example, with time and weather both visible but no phenomenon, timeText
                    // holds only the date part. With time hidden, no line appears at all, even
                    // when weather is visible.
                    append(if (info.hasPhenomenon) dkdwsydu_2.dkdwsya("•", info.formatWeather()) else "")
                }
            }
            // The info argument is stored as the weather data, and it is the same value the
            // weather text above was built from.
            state.copy(
                location = state.location.copy(data = leveledLocation),
                dataList = buildList {
                    // This check uses the same time value as the one that built timeText, so the
                    // line is never added with a date part the switch would hide.
                    if (time.isTimeVisible) {
                        add(
                            WatermarkInfo(
                                iconResId = R.drawable.ic_watermark_time,
                                text = timeText,
                            )
                        )
                    }

                    // Address, coordinate and altitude lines all use the leveled location, so
                    // their text matches what is stored.
                    if (state.location.isAddressVisible) add(
                        WatermarkInfo(
                            iconResId = R.drawable.ic_watermark_location,
                            text = leveledLocation.formatAddress().ifEmpty { locationTextDefault })
                    )

                    if (state.location.isLatLngVisible) add(
                        WatermarkInfo(
                            iconResId = R.drawable.ic_watermark_lat_and_lng,
                            text = leveledLocation.formatLatLng().ifEmpty { locationTextDefault })
                    )

                    // Missing altitude shows the unknown string rather than the location status
                    // text.
                    if (state.location.isAltitudeVisible) add(
                        WatermarkInfo(
                            iconResId = R.drawable.ic_watermark_altitude,
                            text = leveledLocation.formatAltitude()
                                .ifEmpty { ToastUtils.getString2(R.string.unknown) })
                    )

                    // The remark line shows only when its switch is enabled. An empty remark falls
                    // back to the remark_tips text under the remark title.
                    if (state.data.remark.isSwitchEnabled) {
                        val title = ToastUtils.getString2(R.string.remark)
                        val content = state.data.remark.content.ifEmpty {
                            ToastUtils.getString2(R.string.remark_tips)
                        }
                        add(
                            WatermarkInfo(
                                iconResId = R.drawable.ic_remark,
                                text = content,
                                title = title
                            )
                        )
                    }
                },
                weather = state.weather.copy(data = info)
            )
        }
    }
}

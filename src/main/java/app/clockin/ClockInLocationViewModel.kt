/*
 * Holds the editable state of a clock-in watermark with custom text, logo, time, weather, address,
 * coordinates, altitude and remark, all kept in the MutableStateFlow from the base class.
 * createItems turns the current state into an ordered list of edit rows, each tagged by textType.
 * applyItems reads an edited list back by those same textType values and then calls
 * updateLocationAndWeather. That method rebuilds dataList, the rendered icon-and-text lines, from
 * the visibility switches and the latest location and weather, so the switches must be written
 * before it runs.
 */
package app.clockin

import androidx.constraintlayout.core.state.dkdwsyb_2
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
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible

/**
 * 打卡定位信息 ViewModel
 */
class ClockInLocationViewModel : BaseClockInWatermarkViewModel() {

    /**
     * Seeds the first state: time and address start with switchType 2, coordinates and altitude
     * with 1, and weather keeps its wrapper's default. The remark starts as an editable textType 5
     * item with a localized title and hint, so its row has a label before anything is typed.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<ClockInModel>> {
        val state = WatermarkUiState<ClockInModel>(
            time = TimeWrapper(switchType = 2),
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
     * 创建水印项目列表 - 时间定位布局
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        // Fallback text for the address and coordinate rows when their formatted text is empty.
        val locationTextDefault = LocationMessages.locationStatusText()
        // Every row below is read from this one snapshot of the state.
        val sourceData = getSourceFlow().value
        // The formatted address drives two things in the address row below. A non-empty value
        // makes the row editable and is shown instead of the location status text.
        val addressText = dkdwsyb_2.dkdwsya(sourceData)
        // Row order is custom text, logo, time, weather, address, coordinates, altitude, remark,
        // then the custom item. The textType values 0 to 5 set here are the keys applyItems uses
        // to find each row again, so changing one here means changing the matching findTypeNItem
        // call.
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
     * Copies each edited switch back into state by textType: 1 address, 2 weather, 3 coordinates,
     * 4 altitude, 5 remark, 9 map control, with time handled by updateTimeFromItem. The stored
     * location data is passed through LocationInfoUtils.resolve before it is kept.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        getSourceFlow().update {
            // data is rebuilt as a new ClockInModel with only the remark argument, so the remark
            // item from the list replaces the stored one whole.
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
        // Runs after the update so that dataList is rebuilt against the switches just written. If
        // it ran first, the lines would follow the old visibility.
        updateLocationAndWeather(
            getSourceFlow().value.location.data,
            getSourceFlow().value.weather.data
        )
    }

    /**
     * Stores the given location, after withLocationLevel, and the given weather, then rebuilds
     * dataList in the order address, coordinates, altitude, remark. Each line is added only when
     * its visibility check on the state being replaced passes.
     */
    override fun updateLocationAndWeather(
        locationInfo: WatermarkLocationInfo, info: WeatherInfo
    ) {
        // update may run its lambda more than once when another writer changes the flow at the
        // same time, so the lambda has to stay free of side effects.
        getSourceFlow().update {
            // The leveled location is both stored and used for every location line, so the
            // rendered text matches the stored data.
            val leveledLocation = locationInfo.withLocationLevel()
            it.copy(
                location = it.location.copy(data = leveledLocation),
                dataList = buildList {
                    val locationTextDefault = LocationMessages.locationStatusText()
                    // Visibility comes from the switches already in state, which applyItems has
                    // just written, not from the incoming location. For example, if the address
                    // switch is off, no address line is added even when formatAddress returns
                    // text.
                    if (it.location.isAddressVisible) add(
                        WatermarkInfo(
                            iconResId = R.drawable.ic_watermark_location,
                            text = leveledLocation.formatAddress().ifEmpty { locationTextDefault })
                    )

                    if (it.location.isLatLngVisible) add(
                        WatermarkInfo(
                            iconResId = R.drawable.ic_watermark_lat_and_lng,
                            text = leveledLocation.formatLatLng().ifEmpty { locationTextDefault })
                    )

                    // Altitude falls back to the unknown string rather than the location status
                    // text, the same fallback as its edit row.
                    if (it.location.isAltitudeVisible) add(
                        WatermarkInfo(
                            iconResId = R.drawable.ic_watermark_altitude,
                            text = leveledLocation.formatAltitude()
                                .ifEmpty { ToastUtils.getString2(R.string.unknown) })
                    )

                    // The remark line appears only when its switch is enabled. An empty remark
                    // still yields a line, with the remark title and the remark_tips text.
                    if (it.data.remark.isSwitchEnabled) {
                        val title = ToastUtils.getString2(R.string.remark)
                        val content = it.data.remark.content.ifEmpty {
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
                weather = it.weather.copy(data = info)
            )
        }
    }
}

/*
 * Builds a project watermark from a state flow. createStateFlow seeds the flow with title,
 * construction-content and remark items. createItems turns the current state into the ordered item
 * list the editor shows, and applyItems writes edited items back. After each write-back,
 * applyLocationWeather folds location and weather data into the state and rebuilds the visible
 * watermark lines from the switches. All of these read and replace the state held in the flow
 * returned by getSourceFlow(), and parseWatermarkInfo can restore that state from JSON.
 */
package com.syderia.widget.project.viewmodel

import androidx.constraintlayout.core.state.dkdwsyb_2
import app.location.text.LocationInfoUtils as LocationInfoMapper
import app.location.text.LocationMessages
import customitem.CustomItemBuilder
import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationInfoUtils
import app.watermark.text.LocationText
import app.watermark.text.WeatherText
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
import com.syderia.common.ext.getString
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
import com.syderia.widget.project.model.ProjectModel2
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import locationweather2.LocationWeatherBase

class ProjectWatermarkViewModel2 : LocationWeatherBase<ProjectModel2>() {

    /**
     * The item types chosen here are the keys applyItems uses to find these items again: 7 for the
     * title, 1009 for the construction content and 5 for the remark. Changing a type here without
     * changing the matching lookup would break the write-back.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<ProjectModel2>> {
        //标题
        val titleV = WatermarkItemInfo(itemType = 7, title =getString(R.string.title), isSwitchOn = 2,
            content =   getString(R.string.take_photo_on_site))
        //施工内容
        val contentV = WatermarkItemInfo(itemType = 1009, title = getString(R.string.construction_content), isSwitchOn = 1,
            isTextEditable = true,
            placeholder =   getString(R.string.construction_content_tips), maxLength = 30)
        //备注
        val remarK = WatermarkItemInfo(itemType = 5,title =  getString(R.string.remark), isTextEditable = true,
            placeholder =  getString(R.string.input_remark_hint))
        // The three items are stored whole, so createItems returns them exactly as kept, with
        // their edited text and switch state.
        val projectModel = ProjectModel2(title = titleV, projectContent = contentV, remark = remarK )
        return MutableStateFlow(WatermarkUiState(data = projectModel))
    }

    override fun createItems() :ArrayList<WatermarkItemInfo> {
        // This status text is the fallback for address and coordinates when location data yields
        // no text.
        val locationStatus = LocationMessages.locationStatusText()
        val flow = getSourceFlow()
        // All items below are built from this single snapshot, so one call never mixes two states.
        val it = flow.value
        val addressText = dkdwsyb_2.dkdwsya(it)
        val customItem = fromCustomContent(it.customContent)
        val logoItem = createLogoItem()
        val titleV = it.data.title
        val projectContent = it.data.projectContent
        //时间
        val timeInfo = WatermarkTimeInfo(
            timeType = it.time.timeType,
            time = it.time.data
        )
        // The time text depends on both the stored time type and the time data, so either one
        // changes what is displayed.
        val timeText = TimeInfoFormatter.format(timeInfo)
        val timeV = WatermarkItemInfo(
            itemType = 0,
            title = getString(R.string.time),
            isSwitchOn = it.time.switchType,
            isTextEditable = it.time.editable,
            subContent = timeText,
        )
        val addressV = WatermarkItemInfo(
            itemType = 1,
            title = getString(R.string.address),
            isSwitchOn = it.location.addressSwitchType,
            isTextEditable = addressText.isNotEmpty() || !LocationAvailability.isAvailable(),
            content = addressText.ifEmpty { locationStatus })
        val weatherInfo = WeatherText.format(it)
        val weatherV = WatermarkItemInfo(
            itemType = 2,
            title = getString(R.string.weather),
            isSwitchOn = it.weather.switchType,
            content = weatherInfo
        )
        //经纬度
        val latlngText =
            LocationCoordsText.format(it).ifEmpty{ locationStatus }
        val latlngV = WatermarkItemInfo(
            itemType = 3,
            title = getString(R.string.lat_lng),
            isSwitchOn = it.location.latLngSwitchType,
            content = latlngText
        )
        //海拔
        val altitudeText =
            LocationText.format(it).ifEmpty { getString(R.string.unknown) }
        val altitudeV = WatermarkItemInfo(
            itemType = 4,
            title = getString(R.string.altitude),
            isSwitchOn = it.location.altitudeSwitchType,
            content = altitudeText
        )

        val customItems = CustomItemBuilder.format(it)
        // List order is fixed: custom item, logo, title, content, time, address, weather,
        // coordinates, altitude, remark, then the built custom items.
        return arrayListOf(customItem,logoItem, titleV, projectContent,timeV, addressV, weatherV, latlngV, altitudeV,it.data.remark,customItems )
    }

    override fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<ProjectModel2>? {
        // The anonymous TypeToken subclass keeps the ProjectModel2 type argument at runtime, so
        // Gson can build the nested model instead of generic maps.
        return GsonHolder.gson.fromJson(watermarkJsonInfo, object : TypeToken<WatermarkUiState<ProjectModel2>>(){}.type)
    }

    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        val flow = getSourceFlow()
        // This is an optimistic update loop. The new state is built from a snapshot, and
        // compareAndSet stores it only if the flow still holds that snapshot. Otherwise the loop
        // starts again from the fresh value, so a concurrent write is not overwritten.
        while (true) {
            val it = flow.value
            // Time is taken from the edited items first, and every later copy builds on this
            // result.
            val updatedTime = dataList.updateTimeFromItem(it)
            var earth = it.copy(time = updatedTime)
            //天气
            val weather = earth.weather
            val weatherV = dataList.findType2Item()
            val updateWeather = weather.copy(
                switchType = weatherV.switchType
            )
            earth = earth.copy(weather = updateWeather)
            //位置
            val location = earth.location
            // The location data is merged before the address, coordinate and altitude switches are
            // copied from items of types 1, 3 and 4.
            val data = LocationInfoUtils.mergeLocation(it, it.location.data)
            val addressData = dataList.findType1Item()
            val latLngV = dataList.findType3Item()
            val altitudeV = dataList.findType4Item()
            val updateLocation = location.copy(
                data = data,
                addressSwitchType = addressData.switchType,
                latLngSwitchType = latLngV.switchType,
                altitudeSwitchType = altitudeV.switchType
            )
            earth = earth.copy(location = updateLocation)
            //定位开关
            val mapItem = dataList.findType9Item()
            val mapControl = MapControlInfo(
                switchType = mapItem.switchType
            )
            earth = earth.copy(map = mapControl)
            val typeItem = dataList.findType7Item()
            // first throws if no item has type 1009, so the list passed in must contain the
            // construction-content item, as the list from createItems does.
            val contentItem = dataList.first { value -> value.itemType == 1009 }
            earth = earth.copy(
                data = ProjectModel2(
                    typeItem,
                    projectContent = contentItem,
                    remark = dataList.findType5Item()
                )
            )
            // Location and weather are applied only after the edited state is stored, so the
            // rebuilt lines reflect the new switches.
            if (flow.compareAndSet(it, earth)) {
                applyLocationWeather(
                    info = getSourceFlow().value.location.data,
                    weatherInfo = getSourceFlow().value.weather.data
                )
                break
            } else {
                continue
            }
        }
    }

    override fun applyLocationWeather(
        info: WatermarkLocationInfo,
        weatherInfo: WeatherInfo
    ) {
        // update may run the lambda more than once when writers race, so the lambda only reads
        // state and returns a copy.
        getSourceFlow().update {
            //定位信息
            val info = LocationInfoMapper.withLocationLevel(info)
            val infoText = LocationMessages.locationStatusText()
            //天气信息
            val weather = weatherInfo
            //本地信息
            val location = it.location

            // Lines are added in a fixed order: content, time, address, weather, coordinates,
            // altitude, remark. Each appears only when its switch allows it. For example, with
            // only time and remark visible, the list has two entries and time comes first.
            val watermarkItems = mutableListOf<WatermarkInfo>()
            if (it.data.projectContent.isSwitchEnabled()) {
                val title = getString(R.string.construction_content)
                // Empty construction content falls back to the tips string, so an enabled line
                // never prints blank.
                val content = it.data.projectContent.content.ifEmpty {
                    getString(R.string.construction_content_tips)
                }
                watermarkItems += WatermarkInfo(title = title, content = content)
            }
            if (it.time.isTimeVisible()) {
                val title = getString(R.string.time)
                val content = it.time.formatTime()
                watermarkItems += WatermarkInfo(title = title, content = content)
            }
            if (it.location.isAddressVisible()) {
                val title = getString(R.string.address)
                // Address and coordinates fall back to the location status. Weather text is used
                // as formatted, with no fallback.
                val content = info.formatAddress().ifEmpty { infoText }
                watermarkItems += WatermarkInfo(title = title, content = content)
            }

            if (it.weather.isWeatherVisible()) {
                val title = getString(R.string.weather)
                val content = weatherInfo.formatWeather()
                watermarkItems += WatermarkInfo(title = title, content = content)
            }

            if (it.location.isLatLngVisible()) {
                val title = getString(R.string.lat_lng)
                val content = info.formatLatLng().ifEmpty { infoText }
                watermarkItems += WatermarkInfo(title = title, content = content)

            }

            if (it.location.isAltitudeVisible()) {
                val title = getString(R.string.altitude)
                val content = info.formatAltitude().ifEmpty { getString(R.string.unknown) }
                watermarkItems += WatermarkInfo(title = title, content = content)

            }
            if (it.data.remark.isSwitchEnabled()) {
                val title = getString(R.string.remark)
                val content = it.data.remark.content.ifEmpty {
                    getString(R.string.remark_tips)
                }
                watermarkItems += WatermarkInfo(title = title, content = content)
            }

            // The copy keeps every other field of the current state and replaces only the location
            // data, the line list and the weather data.
            it.copy(
                location = location.copy(data = info),
                list = watermarkItems,
                weather = it.weather.copy(data = weather)
            )
        }
    }
}

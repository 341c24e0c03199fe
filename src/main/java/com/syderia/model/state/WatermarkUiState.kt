/*
 * Holds the watermark screen state: location, info rows, weather, time, logo, map switch, custom
 * content and a payload of type T. The extra copy overload accepts the map switch and the info
 * rows under alias names, and each alias defaults to the one before it. As a result, a value
 * passed under any name flows down the chain to the constructor argument.
 */
package com.syderia.model.state

import androidx.annotation.Keep
import com.syderia.model.CustomContentInfo
import com.syderia.model.WatermarkInfo

/**
 * Only waterMap and watermarkItems reach the constructor, so a later alias overrides an earlier
 * one: copy(infoList = a, items = b) yields dataList b. data has no default, so every construction
 * must supply it.
 */
@Keep
data class WatermarkUiState<T>(
    val location: WatermarkLocationInfoWrapper = WatermarkLocationInfoWrapper(),
    val dataList: List<WatermarkInfo> = emptyList(),
    val weather: WeatherInfoWrapper = WeatherInfoWrapper(),
    val time: TimeWrapper = TimeWrapper(),
    val logo: LogoControlInfo = LogoControlInfo(),
    val map: MapControlInfo = MapControlInfo(),
    val customContent: CustomContentInfo = CustomContentInfo(),
    val data: T,
) {
    /**
     * copy under the names the templates use for the map switch (mapControl, ...) and the info
     * rows (watermarkInfos, infoList, ...); a call with only the field names uses the generated
     * copy.
     */
    fun copy(
        location: WatermarkLocationInfoWrapper = this.location,
        dataList: List<WatermarkInfo> = this.dataList,
        weather: WeatherInfoWrapper = this.weather,
        time: TimeWrapper = this.time,
        logo: LogoControlInfo = this.logo,
        map: MapControlInfo = this.map,
        customContent: CustomContentInfo = this.customContent,
        data: T = this.data,
        mapControl: MapControlInfo = map,
        mapControlInfo: MapControlInfo = mapControl,
        controlInfo: MapControlInfo = mapControlInfo,
        waterMap: MapControlInfo = controlInfo,
        watermarkInfos: List<WatermarkInfo> = dataList,
        infoList: List<WatermarkInfo> = watermarkInfos,
        infos: List<WatermarkInfo> = infoList,
        list: List<WatermarkInfo> = infos,
        items: List<WatermarkInfo> = list,
        itemList: List<WatermarkInfo> = items,
        watermarks: List<WatermarkInfo> = itemList,
        watermarkItems: List<WatermarkInfo> = watermarks,
    ): WatermarkUiState<T> = WatermarkUiState(
        location, watermarkItems, weather, time, logo, waterMap, customContent, data
    )
}

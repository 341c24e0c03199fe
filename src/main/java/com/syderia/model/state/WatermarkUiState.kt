package com.syderia.model.state

import androidx.annotation.Keep
import com.syderia.model.CustomContentInfo
import com.syderia.model.WatermarkInfo

/**
 * Every field except data has a default, so a state needs only the generic payload; copy() swaps
 * single sections without rebuilding the rest.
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
)

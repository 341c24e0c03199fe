/*
 * Bundles weather data with a switch type and an edit flag, defaulting to type 0 and not editable.
 */
package com.syderia.model.state

import androidx.annotation.Keep
import com.syderia.biz.export.location.model.WeatherInfo

@Keep
data class WeatherInfoWrapper(
    val data: WeatherInfo = WeatherInfo(),
    val switchType: Int = 0,
    val editable: Boolean = false,
)

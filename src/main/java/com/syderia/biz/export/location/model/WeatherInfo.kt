/*
 * Weather text and whole-number temperature, defaulting to empty text and 0; @Keep preserves it.
 */
package com.syderia.biz.export.location.model

import androidx.annotation.Keep

@Keep
data class WeatherInfo(
    val phenomenon: String? = "",
    val temperature: Int = 0
)

package com.syderia.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

/**
 * All fields have defaults, so an empty instance has iconResId -1 and blank text.
 */
@Keep
data class WatermarkInfo(
    @DrawableRes
    val iconResId: Int = -1,
    val content: String? = "",
    val title: String? = ""
)

/*
 * Map display flag with major and sub types, hidden and zero by default.
 */
package com.syderia.model

import androidx.annotation.Keep

@Keep
data class MapInfo(
    val show: Boolean = false,
    val majorType: Int = 0,
    val subType: Int = 0,
)

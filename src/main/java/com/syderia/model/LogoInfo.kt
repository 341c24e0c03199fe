/*
 * Logo settings, hidden and placed top right by default, with size ratios and alpha defaulting to
 * 1; @Keep keeps the class.
 */
package com.syderia.model

import androidx.annotation.Keep

@Keep
data class LogoInfo(
    val show: Boolean = false,
    val logoUrl: String = "",
    val whRatio: Float = 1f,
    val sizeRatio: Float = 1f,
    val position: LogoPosition = LogoPosition.TopRight,
    val showStroke: Boolean = false,
    val alpha: Float = 1f,
    val majorType: Int = 0,
    val subType: Int = 0,
)

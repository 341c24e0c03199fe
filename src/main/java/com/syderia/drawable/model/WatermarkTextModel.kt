/*
 * Watermark text with its color, size 14 and bold by default.
 */
package com.syderia.drawable.model

import androidx.annotation.Keep

@Keep
data class WatermarkTextModel(
	val text: String = "",
	val textColor:Int,
	val textSize:Int = 14,
	val isBold :Boolean = true
)

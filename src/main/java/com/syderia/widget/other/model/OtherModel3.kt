/*
 * Wraps a single title WatermarkItemInfo, defaulted so construction needs no arguments.
 */
package com.syderia.widget.other.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

@Keep
data class OtherModel3(
    val title: WatermarkItemInfo = WatermarkItemInfo()
)

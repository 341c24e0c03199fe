/*
 * Holds the single remark item a clock-in watermark carries.
 */
package com.syderia.widget.clockin.model

import androidx.annotation.Keep

import com.syderia.ui.edit.model.WatermarkItemInfo

@Keep
data class ClockInModel(
   val remark: WatermarkItemInfo = WatermarkItemInfo(),
)

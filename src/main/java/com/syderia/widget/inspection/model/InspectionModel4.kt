/*
 * Groups six watermark items: title, company, inspector, inspection type, inspection way and
 * remark. Every field defaults to a new WatermarkItemInfo, so the class can be built with no
 * arguments.
 */
package com.syderia.widget.inspection.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

/**
 * Kept from removal or renaming during code shrinking.
 */
@Keep
data class InspectionModel4(
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val company: WatermarkItemInfo = WatermarkItemInfo(),
    val inspector: WatermarkItemInfo = WatermarkItemInfo(),
    val inspectionType: WatermarkItemInfo = WatermarkItemInfo(),
    val inspectionWay: WatermarkItemInfo = WatermarkItemInfo(),
    val remark: WatermarkItemInfo = WatermarkItemInfo()
)

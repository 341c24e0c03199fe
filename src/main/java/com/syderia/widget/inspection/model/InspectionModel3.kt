/*
 * Groups four watermark items (title, inspection result, inspector and remark), each defaulting to
 * a new WatermarkItemInfo.
 */
package com.syderia.widget.inspection.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

/**
 * Keeps the class and its members from removal or renaming by code shrinking.
 */
@Keep
data class InspectionModel3(
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val inspectionResult: WatermarkItemInfo = WatermarkItemInfo(),
    val inspector: WatermarkItemInfo = WatermarkItemInfo(),
    val remark: WatermarkItemInfo = WatermarkItemInfo()
)

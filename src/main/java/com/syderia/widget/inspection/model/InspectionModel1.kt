package com.syderia.widget.inspection.model

import androidx.annotation.Keep

import com.syderia.ui.edit.model.WatermarkItemInfo

/**
 * 巡检水印-模板1
 */
@Keep
data class InspectionModel1 (
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val inspectionContent: WatermarkItemInfo = WatermarkItemInfo(),
    val inspectionResult: WatermarkItemInfo = WatermarkItemInfo(),
    val inspector: WatermarkItemInfo = WatermarkItemInfo(),
    val questionRemark: WatermarkItemInfo = WatermarkItemInfo(),
    val inspectionArea: WatermarkItemInfo = WatermarkItemInfo()
)

package com.syderia.widget.inspection.model

import androidx.annotation.Keep

import com.syderia.ui.edit.model.WatermarkItemInfo

/**
 * 巡检水印-模板2
 */
@Keep
data class InspectionModel2 (
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val inspectionContent: WatermarkItemInfo = WatermarkItemInfo(),
    val remark: WatermarkItemInfo = WatermarkItemInfo()
)

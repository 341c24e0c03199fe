/*
 * Holds five watermark items, including projectManager and monitorManger, as one value with
 * per-field defaults.
 */
package com.syderia.widget.project.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

@Keep
data class ProjectModel4(
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val projectManager: WatermarkItemInfo = WatermarkItemInfo(),
    val projectContent: WatermarkItemInfo = WatermarkItemInfo(),
    val monitorManger: WatermarkItemInfo = WatermarkItemInfo(),
    val remark: WatermarkItemInfo = WatermarkItemInfo()
)

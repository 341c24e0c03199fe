/*
 * Holds three watermark items; equals compares all three, and copy replaces chosen ones while
 * keeping the rest.
 */
package com.syderia.widget.project.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

@Keep
data class ProjectModel2(
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val projectContent: WatermarkItemInfo = WatermarkItemInfo(),
    val remark: WatermarkItemInfo = WatermarkItemInfo()
)

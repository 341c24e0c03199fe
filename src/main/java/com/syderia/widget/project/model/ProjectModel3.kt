/*
 * Holds only title and remark items, each defaulting to a fresh WatermarkItemInfo when omitted.
 */
package com.syderia.widget.project.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

@Keep
data class ProjectModel3(
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val remark: WatermarkItemInfo = WatermarkItemInfo()
)

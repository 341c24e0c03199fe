/*
 * Bundles title, remark and clean content watermark entries, each defaulting to a new
 * WatermarkItemInfo.
 */
package com.syderia.widget.clean.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

@Keep
data class CleanModel4(
    val title: WatermarkItemInfo = WatermarkItemInfo(),                 //标头
    val remark: WatermarkItemInfo = WatermarkItemInfo(),                 //备注
    val cleanContent: WatermarkItemInfo = WatermarkItemInfo(),        //清洁内容
)

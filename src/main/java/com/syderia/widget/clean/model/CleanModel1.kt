/*
 * Bundles title, inspector and remark watermark entries, each defaulting to a new
 * WatermarkItemInfo.
 */
package com.syderia.widget.clean.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

/**
 * Code shrinking keeps this class and its field names.
 */
@Keep
data class CleanModel1(
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val inspector: WatermarkItemInfo = WatermarkItemInfo(),       //检验人员水印
    val remark: WatermarkItemInfo = WatermarkItemInfo()           //备注水印
)

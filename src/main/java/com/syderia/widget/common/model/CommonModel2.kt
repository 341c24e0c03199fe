/*
 * Holds contract and remark items, both defaulting to empty item info.
 */
package com.syderia.widget.common.model

import androidx.annotation.Keep

import com.syderia.ui.edit.model.WatermarkItemInfo

@Keep
data class CommonModel2(
    val contract: WatermarkItemInfo = WatermarkItemInfo(),
    val remark: WatermarkItemInfo = WatermarkItemInfo(),
)

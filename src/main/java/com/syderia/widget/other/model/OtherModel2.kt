/*
 * Bundles five WatermarkItemInfo entries, each defaulting to a separate new instance, so every
 * field is non-null even when built without arguments.
 */
package com.syderia.widget.other.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

@Keep
data class OtherModel2(
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val commodityName: WatermarkItemInfo = WatermarkItemInfo(),
    val salesMan: WatermarkItemInfo = WatermarkItemInfo(),
    val visitResult: WatermarkItemInfo = WatermarkItemInfo(),
    val remark: WatermarkItemInfo = WatermarkItemInfo()
)

/*
 * Holds four WatermarkItemInfo values; since every field is val, changing one means calling copy
 * with that field, which keeps the other three.
 */
package com.syderia.widget.work.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

@Keep
data class WorkModel3(
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val content : WatermarkItemInfo =  WatermarkItemInfo(),
    val topic : WatermarkItemInfo =  WatermarkItemInfo(),
    val remark  : WatermarkItemInfo =  WatermarkItemInfo(),
)

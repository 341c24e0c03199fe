/*
 * Holds four WatermarkItemInfo values; the generated equals and hashCode cover all four, so two
 * instances match only when every item matches.
 */
package com.syderia.widget.work.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

@Keep
data class WorkModel4(
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val content : WatermarkItemInfo =  WatermarkItemInfo(),
    val personName : WatermarkItemInfo =  WatermarkItemInfo(),
    val remark  : WatermarkItemInfo =  WatermarkItemInfo(),
)

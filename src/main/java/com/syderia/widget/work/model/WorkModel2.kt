/*
 * Holds three WatermarkItemInfo values; the no-argument constructor gives each field a separate
 * new instance, never a shared one.
 */
package com.syderia.widget.work.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

@Keep
data class WorkModel2(
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val personName : WatermarkItemInfo =  WatermarkItemInfo(),
    val remark  : WatermarkItemInfo =  WatermarkItemInfo(),
)

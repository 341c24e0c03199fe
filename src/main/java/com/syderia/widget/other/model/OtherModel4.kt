/*
 * Carries six WatermarkItemInfo entries for one watermark layout, each defaulting to a fresh
 * instance.
 */
package com.syderia.widget.other.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

@Keep
data class OtherModel4(
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val receiver: WatermarkItemInfo = WatermarkItemInfo(),
    val sender: WatermarkItemInfo = WatermarkItemInfo(),
    val receiverPhoneNum: WatermarkItemInfo = WatermarkItemInfo(),
    val senderPhoneNum: WatermarkItemInfo = WatermarkItemInfo(),
    val remark: WatermarkItemInfo = WatermarkItemInfo()
)

/*
 * Groups seven WatermarkItemInfo entries for one watermark layout; each defaults to its own new
 * instance, so a no-argument constructor yields a fully populated model.
 */
package com.syderia.widget.other.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

@Keep
data class OtherModel1(
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val department: WatermarkItemInfo = WatermarkItemInfo(),
    val company: WatermarkItemInfo = WatermarkItemInfo(),
    val accountManager: WatermarkItemInfo = WatermarkItemInfo(),
    val chaDingPerson: WatermarkItemInfo = WatermarkItemInfo(),
    val workerNumber: WatermarkItemInfo = WatermarkItemInfo(),
    val remark: WatermarkItemInfo = WatermarkItemInfo()
)

/*
 * Bundles title, remark, cleaner and organization watermark entries; data-class equality and copy
 * cover all four fields.
 */
package com.syderia.widget.clean.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

/**
 * Since every parameter has a default, the JVM also gets a no-argument constructor.
 */
@Keep
data class CleanModel2(
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val remark: WatermarkItemInfo = WatermarkItemInfo(),            //备注水印
    val cleaner: WatermarkItemInfo = WatermarkItemInfo(),           //清洁人员水印
    val organization: WatermarkItemInfo = WatermarkItemInfo(),      //主持单位水印
)

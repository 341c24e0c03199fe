/*
 * Bundles five watermark entries: title, question remark, clean area, clean content and
 * organization.
 */
package com.syderia.widget.clean.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

/**
 * Each omitted argument gets its own new WatermarkItemInfo, so instances never share default
 * entries.
 */
@Keep
data class CleanModel3(
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val questionRemark: WatermarkItemInfo = WatermarkItemInfo(),
    val cleanArea: WatermarkItemInfo = WatermarkItemInfo(),
    val cleanContent: WatermarkItemInfo = WatermarkItemInfo(),
    val organization: WatermarkItemInfo = WatermarkItemInfo(),
)

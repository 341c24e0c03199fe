/*
 * Holds a single title item, defaulting to empty item info.
 */
package com.syderia.widget.common.model

import androidx.annotation.Keep

import com.syderia.ui.edit.model.WatermarkItemInfo

@Keep
data class CommonModel3(
    val title: WatermarkItemInfo = WatermarkItemInfo(),
)

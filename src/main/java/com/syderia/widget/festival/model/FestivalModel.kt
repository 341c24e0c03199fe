/*
 * Kept model for a festival watermark holding one title item.
 */
package com.syderia.widget.festival.model

import androidx.annotation.Keep

import com.syderia.ui.edit.model.WatermarkItemInfo

@Keep
data class FestivalModel(val title: WatermarkItemInfo = WatermarkItemInfo())

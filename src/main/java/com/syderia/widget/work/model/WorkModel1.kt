/*
 * Holds four WatermarkItemInfo values as an immutable data class, each defaulting to its own new
 * instance.
 */
package com.syderia.widget.work.model

import androidx.annotation.Keep
import com.syderia.ui.edit.model.WatermarkItemInfo

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class WorkModel1(
    val title: WatermarkItemInfo = WatermarkItemInfo(),
    val personNumber : WatermarkItemInfo =  WatermarkItemInfo(),
    val content  : WatermarkItemInfo =  WatermarkItemInfo(),
    val remark  : WatermarkItemInfo =  WatermarkItemInfo(),
)

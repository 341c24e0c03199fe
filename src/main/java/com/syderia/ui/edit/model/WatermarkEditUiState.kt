/*
 * Holds the watermark edit screen's rows, empty by default.
 */
package com.syderia.ui.edit.model

import androidx.annotation.Keep

@Keep
data class WatermarkEditUiState(
    val dataList: List<WatermarkItemInfo> = emptyList()
)

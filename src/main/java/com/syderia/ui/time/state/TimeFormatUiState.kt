/*
 * UI state holding the TimeFormatItem rows; the list is empty until one is supplied.
 */
package com.syderia.ui.time.state

import androidx.annotation.Keep

@Keep
data class TimeFormatUiState(
    val dataList: List<TimeFormatItem> = emptyList()
)

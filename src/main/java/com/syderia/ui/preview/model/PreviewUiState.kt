package com.syderia.ui.preview.model

import androidx.annotation.Keep

/**
 * Holds the preview list; starts empty until data arrives.
 */
@Keep
data class PreviewUiState(
    val dataList: List<NorsaVexItem> = emptyList()
) {
    /** The list, as the list page reads it. */
    val items: List<NorsaVexItem>
        get() = dataList
}

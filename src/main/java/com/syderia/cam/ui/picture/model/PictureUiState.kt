/*
 * Immutable picture state holding a size plus a watermark major and sub type, all zero by default.
 */
package com.syderia.cam.ui.picture.model

import androidx.annotation.Keep

@Keep
data class PictureUiState(
    val width: Int = 0, val height: Int = 0,
    val majorType: Int = 0,
    val subType: Int = 0
)

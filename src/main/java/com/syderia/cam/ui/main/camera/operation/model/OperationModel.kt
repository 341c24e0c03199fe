/*
 * Immutable operation entry pairing a title, a drawable resource and an integer type, unselected
 * by default.
 */
package com.syderia.cam.ui.main.camera.operation.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class OperationModel(
    val title: String,
    @DrawableRes val resId: Int,
    val type: Int,
    val isSelected: Boolean = false
)

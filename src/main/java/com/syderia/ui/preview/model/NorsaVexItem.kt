/*
 * Describes one preview entry: a type pair, its drawable, and whether it is selected.
 */
package com.syderia.ui.preview.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

/**
 * Entries start unselected unless selected is passed.
 */
@Keep
data class NorsaVexItem(
    val majorType: Int,
    val subType: Int,
    @DrawableRes
    val previewResId: Int,
    val selected: Boolean = false
)

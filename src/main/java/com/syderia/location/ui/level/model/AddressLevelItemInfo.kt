/*
 * Holds one selectable row's title, selection flag and integer type code.
 */
package com.syderia.location.ui.level.model

import androidx.annotation.Keep

@Keep
data class AddressLevelItemInfo(
    val title: String = "",
    val isSelected: Boolean = false,
    val type: Int = -1
) {
}

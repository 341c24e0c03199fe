/*
 * Bundles the row list with an enable flag, defaulting empty and false.
 */
package com.syderia.location.ui.level.model

import androidx.annotation.Keep

@Keep
data class AddressLevelUiState(
    val dataList:List<AddressLevelItemInfo> = listOf(),
    val isAddressLevelEnable:Boolean = false) {
}

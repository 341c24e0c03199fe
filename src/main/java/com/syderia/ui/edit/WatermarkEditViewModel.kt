/*
 * Keeps the watermark item list for the edit dialog in one MutableStateFlow and changes it only by
 * copying the state, so anything collecting uiState or uiStateFlow sees each new list. dataList2
 * and getDataList read the current snapshot, updateDataList replaces the list, and
 * toggleSwitchByItemType flips the matching items.
 */
package com.syderia.ui.edit

import androidx.lifecycle.ViewModel
import com.syderia.ui.edit.model.WatermarkEditUiState
import com.syderia.ui.edit.model.WatermarkItemInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class WatermarkEditViewModel : ViewModel() {
    val _uiState = MutableStateFlow(WatermarkEditUiState())
    val uiState: MutableStateFlow<WatermarkEditUiState> = _uiState

    val dataList2: List<WatermarkItemInfo>
        get() = _uiState.value.dataList

    /** uiState under the name the dialog collects. */
    val uiStateFlow: StateFlow<WatermarkEditUiState>
        get() = uiState

    fun getDataList(): List<WatermarkItemInfo> = dataList2

    fun updateDataList(list: List<WatermarkItemInfo>) {
        _uiState.update { it.copy(dataList = list) }
    }

    fun toggleSwitchByItemType(itemType: Int) {
        _uiState.update { currentState ->
            currentState.copy(
                dataList = currentState.dataList.map { item ->
                    if (item.itemType == itemType) {
                        // Turns 1 into 0 and any other value into 1, so an item with switchType 2
                        // also becomes 1.
                        item.copy(switchType = if (item.switchType == 1) 0 else 1)
                    } else item
                }
            )
        }
    }
}

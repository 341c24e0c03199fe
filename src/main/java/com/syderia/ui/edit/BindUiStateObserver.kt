/*
 * Passes each edit UI state it receives to the owning dialog's submitDataList, one call per
 * emission, with nothing filtered.
 */
package com.syderia.ui.edit

import com.syderia.ui.edit.model.WatermarkEditUiState

/** Collects the edit UI state into the dialog's list. */
class BindUiStateObserver(
    private val owner: WatermarkEditDialog,
) : suspend (WatermarkEditUiState) -> Unit {

    override suspend fun invoke(uiState: WatermarkEditUiState) {
        owner.submitDataList(uiState)
    }
}

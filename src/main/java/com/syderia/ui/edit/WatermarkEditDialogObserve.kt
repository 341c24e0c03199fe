/*
 * Extension on WatermarkEditDialog that feeds each state's dataList to the adapter.
 */
package com.syderia.ui.edit

import com.syderia.ui.edit.model.WatermarkEditUiState

// 收到新的 UI 状态后提交列表数据
internal fun WatermarkEditDialog.submitDataList(uiState: WatermarkEditUiState) {
    adapter.submitList(uiState.dataList)
}

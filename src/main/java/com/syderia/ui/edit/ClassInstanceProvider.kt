/*
 * Writes typed text into the edit dialog's state. invoke delegates to updateItemContent, which
 * swaps in a rebuilt list and then reports viewModel.dataList2 to onDataChanged.
 */
package com.syderia.ui.edit

import com.syderia.ui.edit.model.WatermarkItemInfo

class ClassInstanceProvider(
    private val owner: WatermarkEditDialog,
    private val item: WatermarkItemInfo,
) : Function1<String, Unit> {

  override fun invoke(input: String) {
    updateItemContent(owner, item, input)
  }
}

private fun updateItemContent(owner: WatermarkEditDialog, item: WatermarkItemInfo, input: String) {
  with(owner) {
    val property = item.itemType

    viewModel.apply {
      // CAS 失败时基于最新状态重试
      while (true) {
        val it = uiState.value
        // Every entry whose itemType equals the edited item's is replaced. With types A, B, A and
        // input "x", both A entries get content "x", while B keeps its instance.
        val dataList1 = it.dataList.map {
          when (it.itemType == property) {
            true -> it.copy(content = input)
            else -> it
          }
        }

        if (uiState.compareAndSet(it, it.copy(dataList = dataList1))) {
          break
        }
      }
    }

    // Runs only after the swap has succeeded.
    onDataChanged?.invoke(viewModel.dataList2)
  }
}

/*
 * When invoked, has the dialog's view model toggle by this item's type, then passes onDataChanged
 * the current list.
 */
package com.syderia.ui.edit

import com.syderia.ui.edit.model.WatermarkItemInfo

class ConfirmAction(val dialog: WatermarkEditDialog, val itemInfo: WatermarkItemInfo) : () -> Unit {
    override fun invoke() {
        dialog.viewModel.toggleSwitchByItemType(itemInfo.itemType)
        dialog.onDataChanged?.invoke(dialog.viewModel.getDataList())
    }
}

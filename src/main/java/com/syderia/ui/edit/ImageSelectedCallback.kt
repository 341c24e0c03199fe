package com.syderia.ui.edit

import com.syderia.ui.edit.model.WatermarkItemInfo
import com.syderia.ui.logo.ImagePathConsumer
import logo.state.LogoController

/**
 * Picked image path for the logo item: stored as the logo URL, then the item's switch and the logo
 * are turned on and the list is reported, as [onItemSelected][WatermarkEditDialog.onItemSelected]
 * does once a logo exists.
 */
class ImageSelectedCallback(
    private val owner: WatermarkEditDialog,
    private val item: WatermarkItemInfo,
) : Function1<String, Unit> {

    override fun invoke(path: String) {
        ImagePathConsumer(path)
        owner.viewModel.toggleSwitchByItemType(item.itemType)
        LogoController.toggleShow()
        owner.onDataChanged?.invoke(owner.viewModel.dataList2)
    }
}

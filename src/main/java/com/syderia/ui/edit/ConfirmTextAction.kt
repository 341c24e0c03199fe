/*
 * Applies a chosen logo url. It stores the url in LogoController, flips the item's switch and the
 * logo visibility, and reports the new list. It then dismisses this dialog and opens
 * WatermarkLogoEditDialog.
 */
package com.syderia.ui.edit

import com.syderia.ui.edit.model.WatermarkItemInfo
import com.syderia.ui.logo.WatermarkLogoEditDialog
import logo.state.LogoController

class ConfirmTextAction(
    private val owner: WatermarkEditDialog,
    private val item: WatermarkItemInfo,
) : Function1<String, Unit> {

  override fun invoke(url: String) {
    LogoController.logoUrl = url
    with(owner) {
      viewModel.toggleSwitchByItemType(item.itemType)
      LogoController.toggleShow()
      onDataChanged?.invoke(viewModel.dataList2)

      owner.dismiss()
      WatermarkLogoEditDialog().show(parentFragmentManager, System.currentTimeMillis().toString())
    }

  }
}

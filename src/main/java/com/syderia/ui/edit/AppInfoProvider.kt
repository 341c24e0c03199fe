/*
 * Show listener for WatermarkEditDialog. It reads the card height at the show event and does
 * nothing if onShowCallback is null.
 */
package com.syderia.ui.edit

import android.content.DialogInterface

internal class AppInfoProvider(
    private val owner: WatermarkEditDialog
) : DialogInterface.OnShowListener {

    // 对话框显示后，把卡片布局的高度回调出去
    override fun onShow(dialog: DialogInterface?) {
        owner.onShowCallback?.invoke(owner.binding.cardLayout.height)
    }
}

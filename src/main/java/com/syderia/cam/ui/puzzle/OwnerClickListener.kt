/*
 * Passes every click straight to the dialog ViewModel's close handler, with no delay guard.
 */
package com.syderia.cam.ui.puzzle

import android.view.View

/**
 * 点击关闭，交给弹窗的 ViewModel 处理
 */
class OwnerClickListener(private val owner: CloseableDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.viewModel.onCloseClick()
    }
}

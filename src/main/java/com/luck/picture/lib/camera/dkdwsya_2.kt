/*
 * Casts target to VipQuitDialog, dismisses it with state loss allowed, then calls onSubSkuClick.
 */
package com.luck.picture.lib.camera

import android.view.View
import vip.quit.VipQuitDialog

/**
 * Pay button of the quit dialog (kind 1): closes the dialog, then buys the offered plan.
 */
class dkdwsya_2(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = target as VipQuitDialog
        // Dismissal comes first, so the dialog is gone before onSubSkuClick runs.
        dialog.dismissAllowingStateLoss()
        dialog.onSubSkuClick()
    }
}

/*
 * Click listener that opens WatermarkLogoAlphaChangeDialog under the edit dialog's child fragment
 * manager and passes the root view's height in its arguments.
 */
package com.syderia.ui.logo

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

/**
 * 透明度设置
 */
class ShowSizeDialogClickListener(
    val target: View,
    val fragment: WatermarkLogoEditDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // 300ms 内的重复点击忽略（Checkable 除外）
        if (currentTimeMillis - target.getSingleClickTime() > 300L || target is Checkable) {
            target.setSingleClickTime(currentTimeMillis)
            target as AppCompatTextView
            // Put in the arguments Bundle as an Int under the key "height" before showDialog is
            // called.
            val height = fragment.binding.root.height
            WatermarkLogoAlphaChangeDialog().apply {
                val bundle = Bundle().apply {
                    putInt("height", height)
                }
                arguments = bundle
            }.let {
                // Because childFragmentManager is used, the dialog belongs to the edit dialog
                // fragment.
                it.showDialog(fragment.childFragmentManager)
            }
        }
    }
}

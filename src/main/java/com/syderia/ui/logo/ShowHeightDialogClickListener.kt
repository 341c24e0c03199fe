/*
 * Click listener that opens LogoSizeChangeDialog as a child of the edit dialog and passes it the
 * dialog root's current height.
 */
package com.syderia.ui.logo

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

/**
 * 大小设置
 */
class ShowHeightDialogClickListener(
    val target: View,
    val fragment: WatermarkLogoEditDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // 300ms 内的重复点击忽略（Checkable 除外）
        if (currentTimeMillis - target.getSingleClickTime() > 300L || target is Checkable) {
            target.setSingleClickTime(currentTimeMillis)
            // Throws ClassCastException unless target is an AppCompatTextView.
            target as AppCompatTextView
            // Read at click time, so it matches the current layout, or is 0 if the root has not
            // been laid out.
            val height = fragment.binding.root.height
            LogoSizeChangeDialog().apply {
                Bundle().apply {
                    putInt("height", height)
                }.also {
                    arguments = it
                }
            }.also {
                it.showDialog(fragment.childFragmentManager)
            }
        }
    }

}

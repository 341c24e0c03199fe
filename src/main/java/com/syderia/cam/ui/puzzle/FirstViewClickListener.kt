/*
 * Opens the puzzle edit dialog in non-photo mode when the bound TextView is tapped, unless a
 * screenshot is running.
 */
package com.syderia.cam.ui.puzzle

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

/**
 * TextView 点击：打开拼图编辑弹窗
 */
class FirstViewClickListener(private val v: View,private val activity: PuzzleEditActivity) : View.OnClickListener {
    override fun onClick(sp: View) {
        val current = System.currentTimeMillis()
        // The click time is read from and written to the view passed at construction, not the
        // clicked view argument.
        val targetView = v
        // A tap counts only if more than 300 ms have passed since the last accepted tap. For
        // example, with taps at 1000 and 1200 ms only the first counts. Checkable views skip this
        // debounce.
        if (current - targetView.getSingleClickTime() > 300L || targetView is Checkable) {
            // The time is stored before the screenshot check, so a blocked tap still starts a new
            // 300 ms window.
            targetView.setSingleClickTime(current)
            val tv = targetView as TextView
            if (activity.isScreenshotting) {
                ToastUtils.showToast(activity.getString(com.xaldxs.timegps.camera.R.string.puzzle_screenshot_tips))
                return
            }

            // 创建 Bundle 并传递参数
            val bundle = Bundle().apply {
                putBoolean("is_take_picture_mode", false) // 指定为非拍照模式
            }

            // 创建 Fragment 并设置参数
            val dialogFragment = PuzzleEditDialog()
            dialogFragment.arguments = bundle // 将参数设置到 Fragment

            // 显示对话框
            dialogFragment.show(activity.supportFragmentManager, System.currentTimeMillis().toString())

        }
    }
}

/*
 * Starts photo picking from the puzzle edit page. After the same 300 ms debounce and screenshot
 * check, it asks PermissionHelper for storage permission and passes a PickPhotoAction bound to the
 * activity.
 */
package com.syderia.cam.ui.puzzle

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.syderia.cam.helper.PermissionHelper
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

/**
 * TextView 点击：申请权限后执行 PickPhotoAction
 */
class ThirdViewClickListener(private val v: View,private val activity: PuzzleEditActivity) : View.OnClickListener {
    override fun onClick(p1: View) {
        val current = System.currentTimeMillis()

        val targetView = v
        if (current - targetView.getSingleClickTime() > 300L || targetView is Checkable) {
            targetView.setSingleClickTime(current)
            val tv = targetView as TextView
            if (activity.isScreenshotting) {
                ToastUtils.showToast(activity.getString(com.xaldxs.timegps.camera.R.string.puzzle_screenshot_tips))
                return
            }

            // PickPhotoAction is built before the request and passed as the callback.
            // PermissionHelper decides whether and when it runs.
            PermissionHelper.requestStoragePermission(activity, PickPhotoAction(activity))
        }
    }
}

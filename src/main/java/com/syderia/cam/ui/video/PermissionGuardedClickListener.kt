/*
 * A click passes only if over 300 ms have passed since this view's last accepted click, or always
 * when the view is Checkable. It then requests storage permission with a callback that calls
 * showMemberLauncher with code 10000.
 */
package com.syderia.cam.ui.video

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.syderia.cam.helper.PermissionHelper
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class PermissionGuardedClickListener(val view: View, val activity: VideoPreviewActivity): View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // 防止 300 毫秒内重复点击
        if (currentTimeMillis - view.getSingleClickTime() > 300L || view is Checkable) {
            // The time is stamped before the permission request, so a repeat tap within 300 ms is
            // dropped.
            view.setSingleClickTime(currentTimeMillis)
            // This cast throws ClassCastException unless the view is a TextView.
            view as TextView
            PermissionHelper.requestStoragePermission(activity){
                activity.showMemberLauncher(10000, activity)
            }
        }
    }
}

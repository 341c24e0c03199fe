/*
 * Debounced tap handler that requests storage permission and passes a new SaveAlbumAction, bound
 * to this activity, as the callback. That action does the VIP and free-trial check before saving.
 */
package com.syderia.cam.ui.puzzle

import android.view.View
import android.widget.Checkable
import com.syderia.cam.helper.PermissionHelper
import com.syderia.common.ext.lastClickTime

class PermissionClickListener(
    val view: View,
    val activity: PuzzlePreviewActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Ignores repeated taps within 300 ms, except on checkable views
        if (currentTime - view.lastClickTime <= 300 && view !is Checkable) return
        view.lastClickTime = currentTime
        PermissionHelper.requestStoragePermission(
            activity,
            SaveAlbumAction(activity)
        )
    }
}

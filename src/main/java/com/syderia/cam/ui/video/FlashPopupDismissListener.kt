/*
 * Clears the fragment's isSnapshotPending flag when the flash popup closes, so a later tap can
 * open it again.
 */
package com.syderia.cam.ui.video

import android.widget.PopupWindow

/**
 * PopupWindow 消失监听器
 * 用于重置快照待处理标志
 */
class FlashPopupDismissListener(
    private val fragment: VideoRecordFragment
) : PopupWindow.OnDismissListener {
    
    override fun onDismiss() {
        fragment.isSnapshotPending = false
    }
}

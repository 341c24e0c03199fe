/*
 * Opens a flash-mode popup under the fragment's icon image when the flash button is tapped. The
 * fragment's isSnapshotPending flag ties the pieces together. This listener opens a popup only
 * while the flag is false and sets it to true after showing the popup. FlashPopupDismissListener
 * clears the flag on dismiss. The off and torch rows each get their own menu listener, which is
 * handed the popup.
 */
package com.syderia.cam.ui.video

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.gson.internal.dkdwsya_2
import com.otaliastudios.cameraview.controls.Flash
import com.syderia.common.ext.dpToPx
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.xaldxs.timegps.camera.R
import app.binding.LayoutVideoFlashSettingBinding

/**
 * 闪光灯点击监听器
 * 显示闪光灯设置弹出窗口
 */
class FlashClickListener(
    private val clickedView: View,
    private val fragment: VideoRecordFragment
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Taps within 300 ms of the last accepted tap are ignored unless the view is Checkable.
        // For example, taps at 1000 and 1200 ms are 200 ms apart, so the second tap does nothing.
        if (now - clickedView.getSingleClickTime() > 300 || clickedView is Checkable) {
            clickedView.setSingleClickTime(now)
            (clickedView as AppCompatImageView).apply {
                // The current flash mode is read once here and decides which row starts out
                // selected.
                val flash = fragment.getVideoViewModel().uiState.value.flash
                // While the flag is set, the tap still updates the click time for the debounce but
                // opens no second popup.
                if (!fragment.isSnapshotPending) {
                    val layoutInflater = LayoutInflater.from(fragment.context)
                    val flashSettingBinding = LayoutVideoFlashSettingBinding.inflate(
                        layoutInflater,
                        fragment.mBinding.root,
                        false
                    )
                    val popupWindow = PopupWindow(
                        flashSettingBinding.root,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The width is replaced with the value dkdwsya_2.dkdwsyb returns for
                        // R.dimen.dp_171, and the x offset below is the negative half of that same
                        // value.
                        width = dkdwsya_2.dkdwsyb(R.dimen.dp_171)
                    }
                    // 设置选中状态
                    flashSettingBinding.llCloseFlash.isSelected = flash == Flash.OFF
                    // A flash mode other than OFF or TORCH leaves both rows unselected.
                    flashSettingBinding.llFlashlight.isSelected = flash == Flash.TORCH
                    // 关闭监听
                    popupWindow.setOnDismissListener(FlashPopupDismissListener(fragment))
                    // 点击外部关闭
                    popupWindow.isOutsideTouchable = true
                    // 在图标下方显示
                    fragment.mBinding.iconImage.run {
                        popupWindow.showAsDropDown(
                            this,
                            -dkdwsya_2.dkdwsyb(R.dimen.dp_171) / 2,
                            20f.dpToPx(),
                            Gravity.CENTER
                        )
                    }
                    // 设置快照待处理
                    fragment.isSnapshotPending = true
                    // 关闭闪光灯
                    flashSettingBinding.llCloseFlash.setOnClickListener(
                        FlashOffMenuClickListener(flashSettingBinding.llCloseFlash, fragment, popupWindow)
                    )
                    // 手电筒
                    flashSettingBinding.llFlashlight.setOnClickListener(
                        FlashTorchMenuClickListener(flashSettingBinding.llFlashlight, fragment, popupWindow)
                    )
                }
            }
        }
    }
}

/*
 * On STREAMING, cancels pending main-handler work, clears the preview image and snapshots the
 * preview bitmap; every state is then stored on the delegator.
 */
package com.syderia.cam.ui.main.delegator

import androidx.camera.view.PreviewView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 预览流状态变化监听
 */
class StreamStateObserver(private val delegator: CameraDelegator) : (PreviewView.StreamState) -> Unit {
    override fun invoke(value: PreviewView.StreamState) {
        if (value == PreviewView.StreamState.STREAMING) {
            // 移除之前的延迟任务
            delegator.mainHandler.value.removeCallbacksAndMessages(null)

            // 预览采集开启,隐藏预览图
            val previewImage = delegator.viewProvider.previewImage()
            delegator.fragment.lifecycleScope.launch {
                clearPreviewImage(previewImage, delegator)
            }

            // PreviewView.bitmap is null until a frame is available, so previewBitmap may be null.
            delegator.previewBitmap = delegator.viewProvider.previewView().bitmap
        }
        delegator.streamState = value
    }
}

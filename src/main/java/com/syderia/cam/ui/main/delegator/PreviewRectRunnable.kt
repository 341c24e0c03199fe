/*
 * Stores the preview's visible on-screen rectangle in the delegator's previewRect. Then, only if
 * the watermark template has finished layout and its position isn't locked, it resets the
 * template's retry count and posts a task to its root view.
 */
package com.syderia.cam.ui.main.delegator

import androidx.camera.core.processing.dkdwsyg_2
import androidx.camera.view.PreviewView

class PreviewRectRunnable(
    val cameraPreview: PreviewView,
    val delegator: CameraDelegator
) : Runnable {
    override fun run() {
        cameraPreview.getGlobalVisibleRect(delegator.previewRect)
        val view = delegator.viewProvider.getWatermarkTemplate()
        if (view.layoutReady && !view.positionLocked) {
            view.retryCount = 0
            view.binding.root.post(dkdwsyg_2(1, view))
        }
    }
}

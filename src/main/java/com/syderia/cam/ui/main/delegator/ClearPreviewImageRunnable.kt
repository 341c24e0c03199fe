/*
 * Clears the preview image view on run by handing it to clearPreviewImage in a coroutine.
 */
package com.syderia.cam.ui.main.delegator

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 清理预览图片的 Runnable
 */
class ClearPreviewImageRunnable(private val delegator: CameraDelegator) : Runnable {
    override fun run() {
        val previewImage = delegator.viewProvider.previewImage()
        // The job runs in the fragment's lifecycleScope, so it is cancelled once the fragment is
        // destroyed.
        delegator.fragment.lifecycleScope.launch {
            clearPreviewImage(previewImage, delegator)
        }
    }
}

/*
 * Wraps the integer dialog result in a DialogDismissEvent and passes it to the fragment's
 * watermark delegate, cast to WatermarkDelegator, through translateWatermark.
 */
package com.syderia.cam.ui.video

import com.syderia.cam.ui.main.delegator.WatermarkDelegator
import com.syderia.event.DialogDismissEvent

/**
 * 对话框关闭事件动作
 * 向水印代理转发对话框关闭事件
 */
class DialogDismissEventAction(private val fragment: VideoRecordFragment) : (Int) -> Unit {
    
    override fun invoke(result: Int) {
        (fragment.watermarkDelegate.value as WatermarkDelegator).translateWatermark(
            DialogDismissEvent(
                result
            )
        )
    }
}

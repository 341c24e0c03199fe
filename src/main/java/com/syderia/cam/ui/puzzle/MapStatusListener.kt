/*
 * Routes one argument by kind. Kind 0 wraps an Int position in a DialogShowEvent for the puzzle
 * page's watermark translator. Any other kind saves the current video watermark and opens the
 * video watermark editor for a URL string.
 */
package com.syderia.cam.ui.puzzle

import app.settings.AppSettings
import com.didi.drouter.router.Request
import com.syderia.cam.ui.video.VideoRecordFragment
import com.syderia.event.DialogShowEvent

/** Function1 引用：拼图页水印联动 / 跳转视频水印编辑 */
class MapStatusListener(private val kind: Int, private val target: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as PuzzleEditActivity).translateDelegator.value.translateWatermark(DialogShowEvent((p1 as Number).toInt()))
            else -> {
                val videoFragment = target as VideoRecordFragment
                val videoUrl = p1 as String
                // The watermark JSON is stored only when it is non-empty. If it is empty, the JSON
                // stored earlier is kept.
                val watermarkJsonInfo = videoFragment.mBinding.watermarkView.getWatermarkJsonInfo()
                if (!watermarkJsonInfo.isNullOrEmpty()) {
                    AppSettings.WatermarkStoreWriter.setVideoWatermarkJsonInfo(watermarkJsonInfo)
                }
                // The editor route gets the video URL as its video_url extra.
                Request.build("/activity/video/wm/edit").putExtra("video_url", videoUrl).start(videoFragment.activity, null)
            }
        }
    }
}

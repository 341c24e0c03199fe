/*
 * Keeps the screen in step with camera events. It hides the preview placeholder after opening and
 * replaces the record state and swaps the watermark background when recording starts or ends. Each
 * finished video is either discarded or previewed.
 */
package com.syderia.cam.ui.video

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.router.Request
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.VideoResult
import com.syderia.cam.ui.video.state.VideoRecordUiState
import com.syderia.common.ext.gone
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class InitViewListener(
    private val `this$0`: VideoRecordFragment
) : CameraListener() {
    public override fun onCameraOpened(options: CameraOptions) {
        with(this.`this$0`) {
            lifecycleScope.launch {
                delay(300L)
                mBinding.ivPreviewImg.gone()
            }
        }
    }

    public override fun onVideoRecordingEnd() {
        with(this.`this$0`) {
            lifecycleScope.launch {
                delay(200)
                // The state is replaced with a new object rather than copied, so every field other
                // than isRecording takes its constructor default; the same holds on start.
                videoViewModel.recordUiState.update {
                    VideoRecordUiState(isRecording = false)
                }
                mBinding.watermarkView.bottomWatermarkView?.setEditBackground()
            }
        }
    }

    public override fun onVideoRecordingStart() {
        with(this.`this$0`) {
            mBinding.watermarkView.bottomWatermarkView?.clearBackground()
            videoViewModel.recordUiState.update {
                VideoRecordUiState(isRecording = true)
            }
        }
    }

    public override fun onVideoTaken(result: VideoResult) {
        with(this.`this$0`) {
            // When wasRecordingOnPause is set, the video file is deleted and the flag cleared, so
            // only this one result is skipped and the next is handled normally.
            if (wasRecordingOnPause) {
                result.file.delete()
                wasRecordingOnPause = false
            } else {
                //视频闪烁一下的效果 预览界面
                val view = mBinding.root
                // Waits 100 ms and whitens the root foreground as a flash. After another 50 ms it
                // clears the foreground and opens the preview route with the file path.
                view.postDelayed({
                    mBinding.root.foreground=ColorDrawable(Color.WHITE)
                    mBinding.root.postDelayed({
                        mBinding.root.foreground = null
                        Request.build("/activity/video/preview")
                            .putExtra("video_url", result.file.absolutePath)
                            .start(activity, null)
                    }, 50)
                }, 100)
            }
        }
    }
}

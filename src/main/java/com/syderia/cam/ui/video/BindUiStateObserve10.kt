/*
 * Applies the recording flag to the screen. While recording, the watermark is locked, the toggle
 * state is cleared, the button shows its stop image and the timer listener is registered. Stopping
 * reverses each of these steps. The public subscriber builds a fresh handler for every value, so
 * nothing is kept between calls.
 */
package com.syderia.cam.ui.video

import com.syderia.common.ext.StateTuple1
import com.xaldxs.timegps.camera.R
import monitor.ActivityMonitor
import kotlinx.coroutines.flow.update

/**
 * 录制状态
 */
private class BindUiStateObserve10(
    private val `this$0`: VideoRecordFragment
) {
    public suspend operator fun invoke(tuple: StateTuple1<Boolean>) {
        val (isRecording) = tuple
        with(this.`this$0`) {
            mBinding.watermarkView.apply {
                isEditable = !isRecording
                isMoveEnabled = !isRecording
                isScaleEnabled = !isRecording
            }
            // Toggle state is set to false while recording and to true otherwise, so it always
            // holds the inverse of the flag.
            if (isRecording) {
                mainViewModel.value.toggleState.update {
                    false
                }
                mBinding.bottomView.setCameraResId(R.drawable.svg_camera_stop)
                ActivityMonitor.instance.addListener(recordingTimerListener)
            } else {
                mainViewModel.value.toggleState.update {
                    true
                }
                ActivityMonitor.instance.removeListener(recordingTimerListener)
                mBinding.bottomView.setCameraResId(R.drawable.svg_camera_btn_red)
            }
        }
    }
}

/** The screen's subscriber for this state value (wraps it as the observer takes it). */
class IsRecordingSubscriber(private val fragment: VideoRecordFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        BindUiStateObserve10(fragment).invoke(StateTuple1(value))
    }
}

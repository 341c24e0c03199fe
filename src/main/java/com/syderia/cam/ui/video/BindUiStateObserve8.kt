/*
 * Formats a recording duration in seconds as hours, minutes and seconds and shows it in the
 * subtitle text. The subscriber wraps each raw value for a fresh handler.
 */
package com.syderia.cam.ui.video

import com.syderia.common.ext.StateTuple1

/**
 * 录制时长
 */
private class BindUiStateObserve8(
    private val `this$0`: VideoRecordFragment
) {
    public suspend operator fun invoke(tuple: StateTuple1<Int>) {
        val (recordingTime) = tuple
        with(this.`this$0`) {
            val time = recordingTime.toInt()
            mBinding.subtitleText.apply {
                // For 3725 seconds this gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
                // Hours are not capped at 24.
                val hour = time / 3600
                val minute = (time % 3600) / 60
                val second = time % 60
                text = String.format("%02d:%02d:%02d", hour, minute, second)
            }
        }
    }
}

/** The screen's subscriber for this state value (wraps it as the observer takes it). */
class RecordingTimeSubscriber(private val fragment: VideoRecordFragment) : suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        BindUiStateObserve8(fragment).invoke(StateTuple1(value))
    }
}

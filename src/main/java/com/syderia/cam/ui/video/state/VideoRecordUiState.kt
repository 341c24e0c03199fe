/*
 * Immutable snapshot of recording progress: elapsed time and whether recording is active.
 */
package com.syderia.cam.ui.video.state

import androidx.annotation.Keep

@Keep
data class VideoRecordUiState(
    /**
     * 已录制时长
     */
    val recordingTime: Int = 0,
    /**
     * 是否正在录制
     */
    val isRecording: Boolean = false
)

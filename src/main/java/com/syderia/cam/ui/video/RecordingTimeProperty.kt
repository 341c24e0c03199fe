package com.syderia.cam.ui.video

import com.syderia.cam.ui.video.state.VideoRecordUiState

/**
 * 录制时长属性提供器
 */
val RecordingTimeProperty = VideoRecordUiState::recordingTime

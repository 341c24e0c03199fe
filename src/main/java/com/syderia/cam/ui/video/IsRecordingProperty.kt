package com.syderia.cam.ui.video

import com.syderia.cam.ui.video.state.VideoRecordUiState

/**
 * 录制状态属性提供器
 */
val IsRecordingProperty = VideoRecordUiState::isRecording

package com.syderia.cam.ui.video

import com.syderia.cam.ui.video.state.VideoCameraUiState

/**
 * 镜头朝向属性提供器
 */
val LensFacingProperty = VideoCameraUiState::lensFacing

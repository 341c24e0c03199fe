package com.syderia.cam.ui.video

import com.syderia.cam.ui.video.state.VideoCameraUiState

/**
 * 闪光灯属性提供器
 */
val FlashProperty = VideoCameraUiState::flash

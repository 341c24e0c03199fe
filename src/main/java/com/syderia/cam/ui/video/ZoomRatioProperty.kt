package com.syderia.cam.ui.video

import com.syderia.cam.ui.video.state.VideoCameraUiState

/**
 * 缩放比例属性提供器
 */
val ZoomRatioProperty = VideoCameraUiState::zoomRatio

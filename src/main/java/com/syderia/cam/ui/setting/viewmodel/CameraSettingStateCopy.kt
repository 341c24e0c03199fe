package com.syderia.cam.ui.setting.viewmodel

import com.syderia.cam.ui.setting.state.CameraSettingState

/** The view model's name for copying with a new delayTimeType. */
fun CameraSettingState.copy(countdown: Int): CameraSettingState = copy(delayTimeType = countdown)

/** The pinch listener's name for copying with a new scaleFactor. */
fun CameraSettingState.copy(zoomLevel: Float): CameraSettingState = copy(scaleFactor = zoomLevel)

/*
 * Selector that reads the cameraPressToTakePhoto flag from a CameraSettingState.
 */
package com.syderia.cam.ui.main.delegator

import com.syderia.cam.ui.setting.state.CameraSettingState

/**
 * 获取CameraSettingState中cameraPressToTakePhoto的Selector
 */
object PressToTakePhotoSelector : (CameraSettingState) -> Boolean {
    override fun invoke(state: CameraSettingState) = state.cameraPressToTakePhoto
}

/*
 * Reads whether the torch is enabled from a camera setting state.
 */
package com.syderia.cam.ui.main.delegator

import com.syderia.cam.ui.setting.state.CameraSettingState

object TorchEnabledGetter : (CameraSettingState) -> Boolean {
    override fun invoke(state: CameraSettingState): Boolean {
        return state.enableTorch
    }
}

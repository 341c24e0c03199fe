package com.syderia.cam.ui.main.delegator

import com.syderia.cam.ui.setting.state.CameraSettingState

/**
 * Reads the flash mode from the setting state as a plain function object.
 */
object FlashModeGetter : (CameraSettingState) -> Int {
    override fun invoke(state: CameraSettingState): Int {
        return state.flashMode
    }
}

/*
 * Reads the flash mode from a camera setting state, as a function object for state bindings.
 */
package com.syderia.cam.ui.main.delegator

import com.otaliastudios.cameraview.controls.Flash
import com.syderia.cam.ui.setting.state.CameraSettingState

object FlashModeGetter : (CameraSettingState) -> Flash {
    override fun invoke(state: CameraSettingState): Flash {
        return state.flashMode
    }
}

/*
 * Reads the zoom scale factor from a camera setting state as a Float.
 */
package com.syderia.cam.ui.main.delegator

import com.syderia.cam.ui.setting.state.CameraSettingState

object ScaleFactorGetter : (CameraSettingState) -> Float {
    override fun invoke(state: CameraSettingState): Float {
        return state.scaleFactor
    }
}

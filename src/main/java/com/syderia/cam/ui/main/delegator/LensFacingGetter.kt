/*
 * Reads the lens facing value from a camera setting state as an Int.
 */
package com.syderia.cam.ui.main.delegator

import com.syderia.cam.ui.setting.state.CameraSettingState

object LensFacingGetter : (CameraSettingState) -> Int {
    override fun invoke(state: CameraSettingState): Int {
        return state.lensFacing
    }
}

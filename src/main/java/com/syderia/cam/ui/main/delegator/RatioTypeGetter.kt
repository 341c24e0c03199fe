/*
 * Reads the ratio type from a camera setting state as an Int.
 */
package com.syderia.cam.ui.main.delegator

import com.syderia.cam.ui.setting.state.CameraSettingState

object RatioTypeGetter : (CameraSettingState) -> Int {
    override fun invoke(state: CameraSettingState): Int {
        return state.ratioType
    }
}

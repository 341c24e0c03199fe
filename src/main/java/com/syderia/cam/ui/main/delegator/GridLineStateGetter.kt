/*
 * Reads whether grid lines are on from a camera setting state.
 */
package com.syderia.cam.ui.main.delegator

import com.syderia.cam.ui.setting.state.CameraSettingState

object GridLineStateGetter : (CameraSettingState) -> Boolean {
    override fun invoke(state: CameraSettingState): Boolean {
        return state.showGridLine
    }
}

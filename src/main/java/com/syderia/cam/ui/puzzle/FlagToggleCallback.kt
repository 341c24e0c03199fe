/*
 * Mirrors an active-state period onto the activity, which stays busy from onStart until onEnd.
 */
package com.syderia.cam.ui.puzzle

import com.syderia.common.util.ActiveStateUtil.ActiveStateListener

/** 更新界面的忙碌标记 */
class FlagToggleCallback(private val activity: PuzzleEditActivity) : ActiveStateListener {
    override fun onStart() {
        activity.isBusy = true
    }

    override fun onEnd() {
        activity.isBusy = false
    }
}

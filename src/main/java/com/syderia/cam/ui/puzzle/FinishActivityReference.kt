/*
 * Ends the puzzle edit screen when invoked as a plain callback.
 */
package com.syderia.cam.ui.puzzle

/**
 * 关闭当前界面
 */
class FinishActivityReference(private val activity: PuzzleEditActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}

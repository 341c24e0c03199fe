/*
 * Wraps finishing the puzzle preview activity as a no-argument function value.
 */
package com.syderia.cam.ui.puzzle

/**
 * 结束 PuzzlePreviewActivity 的函数引用
 */
class PreviewFinishReference(private val activity: PuzzlePreviewActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

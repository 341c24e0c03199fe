/*
 * A TipDialog subclass that fills its arguments at construction with title, content and confirm
 * text from string resources.
 */
package com.syderia.cam.ui.puzzle

import androidx.core.os.bundleOf
import app.dialog2.TipDialog
import com.syderia.common.ext.ToastUtils
import com.xaldxs.timegps.camera.R

/** The puzzle screen's first-visit dialog, as PuzzleFragment shows it: the puzzle guide as a tip (confirm or close dismisses it). */
class PuzzleGuideDialog : TipDialog() {
    /**
     * The strings are resolved once, when the dialog is constructed, and stored under the literal
     * param_ keys.
     */
    init {
        arguments = bundleOf(
            "param_title" to ToastUtils.getString(R.string.tab_puzzle),
            "param_content" to ToastUtils.getString(R.string.puzzle_guide_tips),
            "param_confirm" to ToastUtils.getString(R.string.confirm)
        )
    }
}

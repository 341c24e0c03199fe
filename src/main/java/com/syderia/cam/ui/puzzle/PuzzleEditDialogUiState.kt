/*
 * Extension helpers that render a PuzzleModel into the PuzzleEditDialog binding and show messages
 * as toasts through ToastUtils.
 */
package com.syderia.cam.ui.puzzle

import com.syderia.cam.ui.puzzle.model.PuzzleModel
import com.syderia.common.ext.ToastUtils
import com.xaldxs.timegps.camera.R

fun PuzzleEditDialog.bindPuzzleModel(model: PuzzleModel) {
    // Column counts 1 to 4 select icons three to six, one icon each; any other count selects none
    // of them.
    binding.iconThree.isSelected = model.columCount == 1
    binding.iconFour.isSelected = model.columCount == 2
    binding.iconFive.isSelected = model.columCount == 3
    binding.iconSix.isSelected = model.columCount == 4
    binding.titleText.text = model.totalCount.toString()
    binding.subtitleText.text = getString(R.string.str_count_setting_desc, model.totalCount)
    // For example, a totalCount of 21 keeps iconOne enabled but disables iconTwo, while a
    // totalCount of 0 disables iconOne.
    binding.iconOne.isEnabled = model.totalCount >= 1
    binding.iconTwo.isEnabled = model.totalCount <= 20
}

fun PuzzleEditDialog.showPuzzleMessage(message: String) {
    ToastUtils.showToast(message)
}

fun PuzzleEditDialog.showToastPrompt(message: String) = showPuzzleMessage(message)

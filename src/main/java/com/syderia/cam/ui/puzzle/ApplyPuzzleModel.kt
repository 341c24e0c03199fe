/*
 * Shows a PuzzleModel on screen by handing it to the puzzle view and updating the label that
 * reports how many photos are taken.
 */
package com.syderia.cam.ui.puzzle

import android.graphics.Color
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.syderia.cam.ui.puzzle.model.PuzzleModel
import com.syderia.common.ext.gone
import com.syderia.common.ext.visible
import com.xaldxs.timegps.camera.R

internal suspend fun PuzzleFragment.applyPuzzleModel(model: PuzzleModel) {
    mBinding.puzzleView.let { puzzleView ->
        puzzleView.model = model
        // Makes the view measure and lay out again for the new model.
        puzzleView.requestLayout()
    }
    // At 3 the label reads desc_1, then "3" in the accent color, then desc_2. At 0 it is removed
    // from the layout.
    if (model.currentCount > 0) {
        mBinding.tvPuzzleCount.visible()
        mBinding.tvPuzzleCount.text = buildSpannedString {
            append(getString(R.string.puzzle_desc_1))
            color(Color.parseColor("#13E2DA")) {
                append("${model.currentCount}")
            }
            append(getString(R.string.puzzle_desc_2))
        }
    } else {
        mBinding.tvPuzzleCount.gone()
    }
}

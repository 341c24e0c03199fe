/*
 * Confirms the puzzle on click. With fewer than two bitmaps it shows a toast and stops; otherwise
 * it runs confirmPuzzle in the fragment's lifecycle scope.
 */
package com.syderia.cam.ui.puzzle

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syderia.common.ext.ToastUtils
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.launch

/**
 * 确认拼图
 */
class PuzzleFragmentConfirmListener(private val fragment: PuzzleFragment) : View.OnClickListener {

    override fun onClick(v: View) {

        // 最少2个拼图
        if (fragment.puzzleBitmaps.size < 2) {
            ToastUtils.showToastRes(R.string.str_count_minus_desc)
            return
        }

        // The coroutine is cancelled when the fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch { confirmPuzzle(fragment) }
    }
}

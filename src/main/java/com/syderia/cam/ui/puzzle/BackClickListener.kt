/*
 * Debounced tap handler that closes the puzzle preview screen by sending a back press through the
 * activity's dispatcher.
 */
package com.syderia.cam.ui.puzzle

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.lastClickTime

class BackClickListener(
    val view: View,
    val activity: PuzzlePreviewActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Ignores repeated taps within 300 ms, except on checkable views
        if (currentTime - view.lastClickTime <= 300 && view !is Checkable) return
        // The timestamp is stored on the constructor's view, not on the clicked v, so the check
        // above reads this same field.
        view.lastClickTime = currentTime
        activity.onBackPressedDispatcher.onBackPressed()
    }
}

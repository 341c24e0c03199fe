/*
 * Debounced tap handler that opens a PuzzleEditDialog in take-picture mode, hosted by the puzzle
 * fragment.
 */
package com.syderia.cam.ui.puzzle

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.lastClickTime

class TakePictureClickListener(
    val view: View,
    val fragment: PuzzleFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Ignores repeated taps within 300 ms, except on checkable views
        if (currentTime - view.lastClickTime <= 300 && view !is Checkable) return
        view.lastClickTime = currentTime
        val bundle = Bundle().apply {
            putBoolean("is_take_picture_mode", true) // 若为拍摄模式则为true
        }
        // Uses childFragmentManager, so the dialog is managed by the fragment, not the activity.
        // The timestamp gives each show its own tag.
        PuzzleEditDialog().apply {
            arguments = bundle
        }.show(fragment.childFragmentManager, System.currentTimeMillis().toString())
    }
}

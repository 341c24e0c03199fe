/*
 * Sends a click through the activity's back dispatcher, so registered back callbacks run as on a
 * system back.
 */
package com.syderia.cam.ui.puzzle

import android.view.View

/**
 * 返回按钮
 */
class PuzzleEditBackListener(private val activity: PuzzleEditActivity) : View.OnClickListener {


    override fun onClick(v: View?) {
        activity.onBackPressedDispatcher.onBackPressed()
    }

}

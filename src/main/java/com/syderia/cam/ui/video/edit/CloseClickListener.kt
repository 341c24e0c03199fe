/*
 * Sends a close click to the edit fragment's back handling, the same path the activity's back
 * callback uses.
 */
package com.syderia.cam.ui.video.edit

import android.view.View

class CloseClickListener(private val fragment: VideoWatermarkEditFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.handleBackPress()
    }
}

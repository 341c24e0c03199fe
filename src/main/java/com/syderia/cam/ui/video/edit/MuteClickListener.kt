/*
 * Toggles the video view's mute state and swaps the head bar's right icon to match.
 */
package com.syderia.cam.ui.video.edit

import android.view.View
import com.xaldxs.timegps.camera.R

class MuteClickListener(private val fragment: VideoWatermarkEditFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val videoView = fragment.mBinding.videoView
        videoView.setMute(!videoView.isMute)
        // Reads isMute again after the toggle, so the icon follows the state the view now holds.
        fragment.mBinding.headBar.setRightBtnImageResource(if (fragment.mBinding.videoView.isMute) R.drawable.ic_audio_mute else R.drawable.ic_audio)
    }
}

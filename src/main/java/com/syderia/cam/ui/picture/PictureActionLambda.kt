/*
 * Acts as a no-argument callback whose integer type picks the action: finish the confirm dialog's
 * activity, or start a video snapshot with sound turned off.
 */
package com.syderia.cam.ui.picture

import androidx.fragment.app.Fragment
import com.otaliastudios.cameraview.controls.Audio
import com.syderia.cam.ui.video.VideoRecordFragment
import app.dialog2.ConfirmDialogFragment

class PictureActionLambda(
    val fragment: Fragment,
    val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                // Type 0 needs a ConfirmDialogFragment and any other value needs a
                // VideoRecordFragment; a mismatch throws ClassCastException.
                val dialogFragment = fragment as ConfirmDialogFragment
                dialogFragment.activity?.finish()
            }
            else -> {
                val videoFragment = fragment as VideoRecordFragment
                videoFragment.mBinding.cameraView.audio = Audio.OFF
                VideoRecordFragment.takeVideoSnapshot(videoFragment)
            }
        }
    }
}

/*
 * Toggles video recording on click: a running recording is stopped, otherwise the audio permission
 * is checked, with separate actions for each outcome.
 */
package com.syderia.cam.ui.video

import android.view.View
import com.syderia.cam.helper.PermissionHelper
import com.syderia.cam.ui.picture.PictureActionLambda

class RecordToggleClickListener(
    private val fragment: VideoRecordFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val seam = VideoRecordFragment.recordingSeam
        // When recordingSeam is null the camera view's own state decides, and the stop call goes
        // to that same source.
        if (seam?.isTakingVideo() ?: fragment.mBinding.cameraView.isTakingVideo) {
            if (seam != null) seam.stopVideo() else fragment.mBinding.cameraView.stopVideo()
        } else {
            PermissionHelper.checkAudioPermission(
                fragment,
                PictureActionLambda(fragment, 1),
                AudioOnAction(fragment),
            )
        }
    }

}

/*
 * Runs as a Runnable to start loading the image at imagePath and to style the activity's crop
 * overlay: a dimmed area outside the frame, a non-circular, draggable frame with a border, and a 2
 * by 2 grid.
 */
package com.syderia.common.ui.crop

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextHolder
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.launch

/**
 * 异步加载待裁剪图片，并设置裁剪框的遮罩、边框与网格样式。
 */
class CropOverlaySetup(val activity: ImageCropActivity, val imagePath: String) : Runnable {
    override fun run() {
        // The load runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed; the styling below does not wait for it to finish.
        activity.lifecycleScope.launch {
            activity.loadCropImage(imagePath)
        }
        activity.mOverlayView.setDimmedColor(
            ContextCompat.getColor(
                AppContextHolder.context, R.color.black_50
            )
        )
        activity.mOverlayView.setDimmedBorderColor(-0x1)
        // Stroke widths come from dimension resources rather than literal pixel values.
        activity.mOverlayView.setDimmedStrokeWidth(com.google.gson.internal.dkdwsya_2.dkdwsyb(R.dimen.dp_1))
        activity.mOverlayView.setCircleDimmedLayer(false)
        activity.mOverlayView.setShowCropFrame(true)
        activity.mOverlayView.setDragFrame(true)
        activity.mOverlayView.setDragSmoothToCenter(false)
        activity.mOverlayView.setCropFrameColor(-0x1)
        activity.mOverlayView.setCropFrameStrokeWidth(com.google.gson.internal.dkdwsya_2.dkdwsyb(R.dimen.dp_2))
        activity.mOverlayView.setShowCropGrid(true)
        activity.mOverlayView.setCropGridRowCount(2)
        activity.mOverlayView.setCropGridColumnCount(2)
        activity.mOverlayView.setCropGridColor(
            ContextCompat.getColor(
                AppContextHolder.context, R.color.white_50
            )
        )
        activity.mOverlayView.setCropGridStrokeWidth(com.google.gson.internal.dkdwsya_2.dkdwsyb(R.dimen.dp_1))
    }
}

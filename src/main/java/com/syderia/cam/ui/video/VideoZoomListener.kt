package com.syderia.cam.ui.video

import android.view.ScaleGestureDetector
import kotlinx.coroutines.flow.update

class VideoZoomListener(private val fragment: VideoRecordFragment):
    ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        with(fragment.videoViewModel) {
            // scaleFactor 1 maps to 0; 1.1 gives 0.2, 0.9 gives -0.2, replacing the previous
            // zoomRatio.
            val factor = (detector.scaleFactor - 1) * 2.0f
            cameraUiState.update { it.copy(zoomRatio = factor) }
        }
        return true
    }
}

package com.syderia.cam.ui.video

import android.view.ScaleGestureDetector
import kotlinx.coroutines.flow.update

class VideoZoomListener(private val fragment: VideoRecordFragment):
    ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        with(fragment.videoViewModel) {
            // scaleFactor 1 maps to 0; 1.1 gives 0.2, 0.9 gives -0.2, replacing the previous
            // zoomRatio. This is a step: BindUiStateObserve6 adds it to the camera view's zoom.
            val factor = (detector.scaleFactor - 1) * 2.0f
            cameraUiState.update { it.copy(zoomRatio = factor) }
        }
        return true
    }
}

// The screen's lazily made helpers and view models, read as their value.
val com.syderia.cam.ui.main.viewmodel.MainViewModel.value: com.syderia.cam.ui.main.viewmodel.MainViewModel
    get() = this

val android.view.ScaleGestureDetector.value: android.view.ScaleGestureDetector
    get() = this

val androidx.core.view.GestureDetectorCompat.value: androidx.core.view.GestureDetectorCompat
    get() = this

/** The pinch listener under the name the record screen uses. */
typealias CoroutineScopeRef = VideoZoomListener

/** The camera callbacks under the name the record screen uses. */
internal typealias CameraEventListener = InitViewListener

/** A state property, applied to the state by the record screen's flows. */
val <T, R> kotlin.reflect.KProperty1<T, R>.instance: kotlin.reflect.KProperty1<T, R>
    get() = this

/** The record screen's anchor supplier / slide callback (kept with the puzzle listeners). */
typealias FifthViewClickListener = com.syderia.cam.ui.puzzle.FifthViewClickListener

/** After the storage grant: pick a video. */
typealias StoragePermissionAction = PickVideoAction

/** After the location grant: change the address. */
typealias LocationPermissionAction = AddressChangeAction

package com.syderia.cam.ui.puzzle

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Receives a captured image from the camera and hands it to the [PuzzleFragment].
 */
class ImageSavedCallback(
    val fragment: PuzzleFragment,
) : (ByteArray, Boolean, Int) -> Unit {

    override fun invoke(imgByteArray: ByteArray, flag: Boolean, mediaType: Int) {
        with(fragment) {
            // Runs in the fragment's lifecycle scope, so the save is cancelled if the fragment is
            // destroyed first.
            lifecycleScope.launch { saveCapturedImage(imgByteArray, flag, mediaType) }
        }
    }
}

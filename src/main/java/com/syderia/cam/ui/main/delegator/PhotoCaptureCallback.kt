/*
 * Receives the outcome of an ImageCapture save into an in-memory stream; success forwards the
 * photo, and failure is only logged in debug builds.
 */
package com.syderia.cam.ui.main.delegator

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.syderia.cam.app.formatTag
import com.syderia.common.ext.DebugFlags
import logging.Logger
import java.io.ByteArrayOutputStream

/**
 * 拍照结果回调
 */
class PhotoCaptureCallback(
    private val delegator: CameraDelegator,
    private val outputStream: ByteArrayOutputStream,
    private val index: Int
) : ImageCapture.OnImageSavedCallback {
    /**
     * The delegator gets no callback on failure, so nothing reaches onTakePicture for this index.
     */
    override fun onError(exc: ImageCaptureException) {
        if (DebugFlags.isDebug) {
            val message = "Photo capture failed: ${exc.message}"
            Logger.error("[${Logger.formatTag("CameraDelegator")}] $message", exc)
        }
    }

    /**
     * The stream is read only once saving completes; toByteArray hands on a copy of its bytes.
     */
    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // The second argument is true only when the settings lensFacing equals 1.
        delegator.onTakePicture(
            outputStream.toByteArray(),
            delegator.settingViewModel.state.value.lensFacing == 1,
            index
        )
    }
}

/*
 * Immutable snapshot of the video camera's duration, flash mode, lens facing and zoom ratio,
 * defaulting to flash off and back lens.
 */
package com.syderia.cam.ui.video.state

import androidx.annotation.Keep

import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash

@Keep
data class VideoCameraUiState(
    val duration: Long = 0,
    val flash: Flash = Flash.OFF,
    val lensFacing: Facing = Facing.BACK,
    val zoomRatio: Float = 0F,
)

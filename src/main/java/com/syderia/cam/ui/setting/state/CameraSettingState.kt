/*
 * Holds an immutable snapshot of camera settings: lens, zoom scale, aspect ratio, grid, flash,
 * torch, countdown, press-to-shoot and bottom watermark. A secondary constructor and a copy
 * overload take the alternative parameter names and map them onto the primary properties. With
 * that constructor, scaleFactor and enableTorch keep their defaults.
 */
package com.syderia.cam.ui.setting.state

import androidx.annotation.Keep
import com.otaliastudios.cameraview.controls.Flash
import app.watermark.model.BottomWmModel
import app.watermark.settings.WatermarkSettings

@Keep
data class CameraSettingState(
    val lensFacing: Int = 1,
    val scaleFactor: Float = 1f,
    val ratioType: Int = 1,
    val showGridLine: Boolean = false,
    val flashMode: Flash = Flash.OFF,
    val enableTorch: Boolean = false,
    val delayTimeType: Int = 0,
    val cameraPressToTakePhoto: Boolean = false,
    val bottomWmInfo: BottomWmModel = WatermarkSettings.instance.bottomWmInfo2
) {
    // The view model names ratioType, delayTimeType and bottomWmInfo aspectRatio, countdown and bottomWm.
    constructor(
        lensFacing: Int,
        aspectRatio: Int,
        showGridLine: Boolean,
        flashMode: Flash,
        countdown: Int,
        cameraPressToTakePhoto: Boolean,
        bottomWm: BottomWmModel,
    ) : this(
        lensFacing = lensFacing,
        ratioType = aspectRatio,
        showGridLine = showGridLine,
        flashMode = flashMode,
        delayTimeType = countdown,
        cameraPressToTakePhoto = cameraPressToTakePhoto,
        bottomWmInfo = bottomWm,
    )

    // copy(countdown = ...) is in the view model's package (two one-Int members would clash).
    @JvmName("copyAspectRatio")
    fun copy(aspectRatio: Int): CameraSettingState = copy(ratioType = aspectRatio)
}

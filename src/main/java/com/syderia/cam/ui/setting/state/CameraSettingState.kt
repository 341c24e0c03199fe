package com.syderia.cam.ui.setting.state

import androidx.annotation.Keep
import com.otaliastudios.cameraview.controls.Flash
import app.watermark.model.BottomWmModel
import app.watermark.settings.WatermarkSettings

/**
 * Immutable snapshot of camera settings. The default bottomWmInfo is read from
 * WatermarkSettings.instance each time an instance is built without one, so defaults can differ
 * between instances.
 */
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
)

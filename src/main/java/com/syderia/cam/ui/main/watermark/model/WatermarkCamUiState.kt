/*
 * Immutable state pairing two integer type codes with bottom watermark data, whose default is read
 * from WatermarkSettings at each construction.
 */
package com.syderia.cam.ui.main.watermark.model

import androidx.annotation.Keep
import app.watermark.model.BottomWmModel
import app.watermark.settings.WatermarkSettings

@Keep
data class WatermarkCamUiState(
    val majorType: Int = 0,
    val subType: Int = 0,
    val bottomWmInfo: BottomWmModel = WatermarkSettings.instance.getBottomWmInfo2()
)

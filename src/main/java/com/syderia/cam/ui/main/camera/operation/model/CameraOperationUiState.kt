/*
 * Holds camera operation screen state, with no countdown running by default.
 */
package com.syderia.cam.ui.main.camera.operation.model

import androidx.annotation.Keep

@Keep
data class CameraOperationUiState(
    val isCountingDown: Boolean = false
)

/*
 * Property reference that reads isCameraPermissionGranted from a PermissionUiState receiver; any
 * other receiver type fails the cast.
 */
package com.syderia.cam.ui.main.delegator

import com.syderia.cam.ui.main.state.PermissionUiState
import kotlin.jvm.internal.PropertyReference1Impl

object CameraPermissionProperty :
    PropertyReference1Impl(PermissionUiState::class.java,
        "isCameraPermissionGranted",
        "isCameraPermissionGranted()Z",
        0) {
    override fun get(receiver: Any?): Any? =
        (receiver as PermissionUiState).isCameraPermissionGranted
}

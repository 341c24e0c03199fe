/*
 * Property reference for WatermarkCamUiState.bottomWmInfo, built on the Kotlin runtime's
 * PropertyReference1Impl, so that get reads the value from a state passed in as Any.
 */
package com.syderia.cam.ui.picture.delegator

import com.syderia.cam.ui.main.watermark.model.WatermarkCamUiState
import kotlin.jvm.internal.PropertyReference1Impl

class BottomWmInfoProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * The receiver must be a WatermarkCamUiState; any other type throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        val state = receiver as WatermarkCamUiState
        return state.bottomWmInfo
    }

    companion object {
        @JvmField
        val bottomWmInfoProperty = BottomWmInfoProperty(
            WatermarkCamUiState::class.java,
            "bottomWmInfo",
            "getBottomWmInfo()Lcom/syderia/config/model/BottomWmModel;",
            0
        )
    }
}

/*
 * Property reference for WatermarkCamUiState.majorType that reads the Int value from a receiver
 * typed as Any and returns it boxed.
 */
package com.syderia.cam.ui.picture.delegator

import com.syderia.cam.ui.main.watermark.model.WatermarkCamUiState
import kotlin.jvm.internal.PropertyReference1Impl

class MajorTypeProperty(owner: Class<*>, name: String, signature: String, flags: Int) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * The cast means a receiver that is not a WatermarkCamUiState throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        val state = receiver as WatermarkCamUiState
        return state.majorType
    }

    companion object {
        @JvmField val majorTypeProperty = MajorTypeProperty(
            WatermarkCamUiState::class.java,
            "majorType",
            "getMajorType()I",
            0
        )
    }
}

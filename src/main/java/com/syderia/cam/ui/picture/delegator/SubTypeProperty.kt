/*
 * Property reference for WatermarkCamUiState.subType that returns the Int value from a receiver
 * given as Any.
 */
package com.syderia.cam.ui.picture.delegator

import com.syderia.cam.ui.main.watermark.model.WatermarkCamUiState
import kotlin.jvm.internal.PropertyReference1Impl

class SubTypeProperty(owner: Class<*>, name: String, signature: String, flags: Int) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * A receiver of any other type throws ClassCastException at this cast.
     */
    override fun get(receiver: Any?): Any? {
        val state = receiver as WatermarkCamUiState
        return state.subType
    }

    companion object {
        /**
         * Shared static instance; the signature names a getter that returns an Int.
         */
        @JvmField val subTypeProperty = SubTypeProperty(
            WatermarkCamUiState::class.java,
            "subType",
            "getSubType()I",
            0
        )
    }
}

/*
 * Exposes the map and custom content sections of a watermark state as static getters, so Java
 * callers reach them without a Kotlin property reference.
 */
package com.syderia.widget.base

import com.syderia.model.CustomContentInfo
import com.syderia.model.state.MapControlInfo
import com.syderia.model.state.WatermarkUiState

/** The map section of a watermark state (the `WatermarkUiState::map` property reference). */
object MapStateProperty {
    @JvmStatic
    fun get(state: WatermarkUiState<*>): MapControlInfo = state.map
}

/** The custom content section of a watermark state (`WatermarkUiState::customContent`). */
object CustomContentStateProperty {
    @JvmStatic
    fun get(state: WatermarkUiState<*>): CustomContentInfo = state.customContent
}

/*
 * Holds the bottom watermark info, read once from WatermarkSettings when created, and lets the
 * page change its type; changes stay in this flow.
 */
package com.syderia.cam.ui.setting.viewmodel

import androidx.lifecycle.ViewModel
import app.watermark.settings.WatermarkSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PreviewSettingViewModel: ViewModel() {
    private val _state = MutableStateFlow(WatermarkSettings.instance.getBottomWmInfo2())
    val state = _state.asStateFlow()

    fun setRatio(type: Int){
        _state.update { it.copy(type = type) }
    }

    // The names the bottom watermark page uses.
    val stateFlow get() = state
    val uiState get() = state
    /**
     * Unlike state, this flow is writable.
     */
    val mutableSettingsFlow get() = _state

    fun updateType(type: Int) = setRatio(type)
}

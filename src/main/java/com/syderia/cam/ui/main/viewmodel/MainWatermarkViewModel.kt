/*
 * Keeps the watermark camera UI state in a flow seeded from WatermarkSettings, and keeps
 * AppSettings and LogoController in step with it. A type change clears the saved photo watermark
 * JSON and rebuilds the logo state for the new type. A security-code change regenerates the code
 * in settings, then copies the new bottom info into the flow.
 */
package com.syderia.cam.ui.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syderia.cam.ui.main.watermark.model.WatermarkCamUiState
import com.syderia.model.LogoInfo

import app.settings.AppSettings
import app.watermark.settings.WatermarkSettings
import logo.state.LogoController

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainWatermarkViewModel : ViewModel() {
    val watermarkUiState = MutableStateFlow(WatermarkCamUiState(WatermarkSettings.curWatermarkType2.majorType, WatermarkSettings.curWatermarkType2.subType, WatermarkSettings.bottomWmInfo2))
    val watermarkUiStateFlow = watermarkUiState.asStateFlow()

    fun updateMajorAndSubType(majorType: Int, subType: Int) {
        AppSettings.photoWatermarkJsonInfo = ""
        watermarkUiState.update { watermarkUiState ->
            watermarkUiState.copy(majorType = majorType, subType = subType)
        }

        // 以默认值重建 Logo 状态，仅保留新的类型
        LogoController.logoState.update {
            LogoInfo(majorType = majorType, subType = subType)
        }
    }

    fun updateSecurityCode() {
        viewModelScope.launch {
            // Each call waits 200 ms and then regenerates. Earlier launches are not cancelled, so
            // two quick calls regenerate twice.
            delay(200)
            // 更新防伪码
            WatermarkSettings.regenerateSecurityCode()
            // 刷新防伪码状态
            refreshSecurityCode()
        }
    }

    /**
     * updateSecurityCode calls this after regenerating. Called alone, it re-reads bottomWmInfo2
     * without making a new code.
     */
    fun refreshSecurityCode() {
        watermarkUiState.update { watermarkUiState ->
            watermarkUiState.copy(bottomWmInfo = WatermarkSettings.bottomWmInfo2)
        }
    }
}

/*
 * Holds the main screen's shared state as flows: screen state, permission status, configuration
 * events and a boolean toggle. Each mutable flow also has a read-only view for collectors, and
 * uiState hands out the mutable screen flow itself. State changes go through update with copy, so
 * each call replaces one field atomically and keeps the rest.
 */
package com.syderia.cam.ui.main.viewmodel

import android.Manifest
import android.content.res.Configuration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syderia.cam.ui.main.state.FragmentState
import com.syderia.cam.ui.main.state.PermissionUiState
import com.syderia.common.ext.LocationAvailability

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    companion object {
        // Tab indexes as FragmentState.tabIndex holds them.
        const val TAB_PUZZLE = 0
        /**
         * The default FragmentState starts on TAB_PHOTO, index 1.
         */
        const val TAB_PHOTO = 1
        const val TAB_VIDEO = 2
    }

    /** The screen state (tab, immersive preview), as the camera helpers update it. */
    val uiState: MutableStateFlow<FragmentState>
        get() = fragmentState

    /**
     * Forwards unchanged to setTabIndex. The index is not checked against the TAB_ constants.
     */
    fun selectTab(tabIndex: Int) {
        setTabIndex(tabIndex)
    }

    // 初始化状态流
    val fragmentState = MutableStateFlow(FragmentState())

    // 对外提供的状态流
    val fragmentStateFlow: StateFlow<FragmentState> = this.fragmentState.asStateFlow()

    val permissionUiState = MutableStateFlow(PermissionUiState())
    /**
     * This is typed as SharedFlow but backed by a StateFlow, so new collectors still get the
     * latest value at once.
     */
    val permissionUiStateFlow: SharedFlow<PermissionUiState> = this.permissionUiState.asSharedFlow()

    /**
     * With no replay and no buffer, emit waits until every current subscriber takes the value, and
     * a configuration emitted while nobody collects is dropped.
     */
    val configurationEvents = MutableSharedFlow<Configuration>() // 使用 SharedFlow
    val configurationEventsFlow = this.configurationEvents.asSharedFlow()

    val toggleState = MutableStateFlow(true)
    val toggleStateFlow: StateFlow<Boolean> = this.toggleState.asStateFlow()

    fun setTabIndex(tabIndex: Int) {
        this.fragmentState.update {
            it.copy(tabIndex = tabIndex)
        }
    }

    fun grantCameraPermission() {
        this.permissionUiState.update {
            // Re-reads the real permission instead of setting true, so a denial is also stored.
            it.copy(isCameraPermissionGranted = LocationAvailability.isPermissionGranted(Manifest.permission.CAMERA))
        }
    }

    fun updateConfiguration(configuration: Configuration) {
        // emit can suspend, so it runs in viewModelScope, which cancels it when the ViewModel is
        // cleared.
        viewModelScope.launch {
            this@MainViewModel.configurationEvents.emit(configuration)
        }
    }
}

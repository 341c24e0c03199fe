/*
 * Keeps the camera settings page's state in a StateFlow and mirrors each change into AppSettings,
 * using the puzzle keys when settings.enabled is true and the plain camera keys otherwise.
 * loadSettings fills the state from stored values, and until it runs the state holds
 * CameraSettingState defaults. Setters and toggles change the state and store the new value. The
 * grid and touch-to-shoot toggles then emit an on or off tip on messages, and extra members give
 * the same flows and actions other names.
 */
package com.syderia.cam.ui.setting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.AppSettings
import app.state.ToggleFlag
import app.watermark.settings.WatermarkSettings
import com.otaliastudios.cameraview.controls.Flash
import com.syderia.cam.ui.setting.state.CameraSettingState
import com.syderia.common.ext.ToastUtils
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CameraSettingViewModel(enabled: Boolean) : ViewModel() {
    /**
     * Its enabled value picks the puzzle or plain AppSettings keys for each stored read and write
     * below.
     */
    val settings = ToggleFlag(enabled)

    private val _state = MutableStateFlow(CameraSettingState())
    /**
     * This is the mutable flow itself, not a read-only view, so anything holding state can also
     * set it.
     */
    val state = _state

    /**
     * There is no replay or buffer, so a tip emitted while nobody collects is lost.
     */
    private val _messages = MutableSharedFlow<String>()
    val messages = _messages.asSharedFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading

    /**
     * Read from the current state on each access; the flash mode is never stored in AppSettings.
     */
    val flash: Flash
        get() = _state.value.flashMode

    /** The flash mode, as the camera delegator reads it. */
    @JvmName("flashMode")
    fun getFlash(): Flash = flash

    /** The countdown flag, as the camera delegator follows it. */
    val loadingFlow get() = loading

    /** The state under the names the setting pages read it by. */
    val stateFlow get() = state
    val settingsFlow get() = state

    /** The toast messages under the name the settings page reads them by. */
    val messageFlow get() = messages

    /** The photo ratio type; setting it stores it like setGridType. */
    var ratioType: Int
        get() = _state.value.ratioType
        set(value) = setGridType(value)

    /** The delay page's name for setCountdown. */
    fun updateDelayType(delayType: Int) = setCountdown(delayType)

    /** The grid icon's listener calls this: toggles the grid lines. */
    fun togglePhotoRatio() = toggleGrid()

    /** The touch-to-shoot icon's listener calls this: toggles tap to take a photo. */
    fun togglePhotoMode() = togglePressToTakePhoto()

    /**
     * Only the state changes, so the next loadSettings puts the flash back to Flash.OFF.
     */
    fun setFlashMode(flashMode: Flash) {
        _state.update { it.copy(flashMode = flashMode) }
    }

    /**
     * Replaces the whole state rather than updating it, so a flash mode set earlier is lost;
     * bottomWm comes from WatermarkSettings in both branches.
     */
    fun loadSettings(){
        _state.value = if (settings.enabled){
            CameraSettingState(
                lensFacing = AppSettings.puzzleLenFacingType,
                aspectRatio = AppSettings.puzzleCameraAspectRatioType,
                showGridLine = AppSettings.puzzleCameraGridType,
                flashMode = Flash.OFF,
                countdown = AppSettings.puzzleCameraCountdownType,
                cameraPressToTakePhoto = AppSettings.puzzleCameraPressToTakePhoto,
                bottomWm = WatermarkSettings.instance.getBottomWmInfo2(),
            )
        } else{
            CameraSettingState(
                lensFacing = AppSettings.lenFacingType,
                aspectRatio = AppSettings.cameraAspectRatioType,
                showGridLine = AppSettings.cameraGridType,
                flashMode = Flash.OFF,
                countdown = AppSettings.cameraCountdownType,
                cameraPressToTakePhoto = AppSettings.cameraPressToTakePhoto,
                bottomWm = WatermarkSettings.instance.getBottomWmInfo2(),
            )
        }
    }

    /**
     * Despite its name, this stores the aspect ratio: the value goes to aspectRatio in the state
     * and to the matching AppSettings key. The ratioType setter also lands here.
     */
    fun setGridType(gridType: Int){
        _state.update { it.copy(aspectRatio = gridType) }
        if (settings.enabled){
            AppSettings.puzzleCameraAspectRatioType = gridType
        } else{
            AppSettings.cameraAspectRatioType = gridType
        }
    }
    fun setCountdown(countdown: Int){
        _state.update {
            it.copy(countdown = countdown)
        }
        if (settings.enabled){
            AppSettings.puzzleCameraCountdownType = countdown
        } else{
            AppSettings.cameraCountdownType = countdown
        }
    }

    /**
     * The stored value is written inside the update lambda from the value being flipped, e.g.
     * showGridLine false writes true and sets the state to true.
     */
    fun toggleGrid(){
        _state.update {
            val newType = !it.showGridLine
            if (settings.enabled){
                AppSettings.puzzleCameraGridType = newType
            } else{
                AppSettings.cameraGridType = newType
            }
            it.copy(showGridLine = !it.showGridLine)
        }
        viewModelScope.launch {
            // Reads the stored flag back rather than the state, so when it is now true the
            // open-grid tip is sent, otherwise the close one.
            if ((if (settings.enabled) AppSettings.puzzleCameraGridType else AppSettings.cameraGridType)) {
                _messages.emit(ToastUtils.getString2(R.string.open_grid_line_tips))
            } else {
                _messages.emit(ToastUtils.getString2(R.string.close_grid_line_tips))
            }
        }
    }

    /**
     * Only the state and the stored value change; unlike the grid and touch-to-shoot toggles, no
     * tip goes to messages.
     */
    fun toggleLensFacing(){
        _state.update {
            // Lens facing 1 switches to 0, anything else switches to 1
            val newType = if (it.lensFacing == 1) 0 else 1
            if (settings.enabled){
                AppSettings.puzzleLenFacingType = newType
            } else{
                AppSettings.lenFacingType = newType
            }
            // Recomputes the same flip as newType from the same snapshot, so the state and the
            // stored value agree.
            it.copy(lensFacing = if (it.lensFacing == 1) 0 else 1)
        }
    }

    /**
     * Follows the same pattern as toggleGrid: flip, store, then emit a tip chosen from the stored
     * value, e.g. true gives the open-touch tip.
     */
    fun togglePressToTakePhoto(){
        _state.update {
            val newType = !it.cameraPressToTakePhoto
            if (settings.enabled){
                AppSettings.puzzleCameraPressToTakePhoto = newType
            } else{
                AppSettings.cameraPressToTakePhoto = newType
            }
            it.copy(cameraPressToTakePhoto = !it.cameraPressToTakePhoto)
        }
        viewModelScope.launch {
            if ((if (settings.enabled) AppSettings.puzzleCameraPressToTakePhoto else AppSettings.cameraPressToTakePhoto)) {
                _messages.emit(ToastUtils.getString2(R.string.open_touch_take_photo))
            } else {
                _messages.emit(ToastUtils.getString2(R.string.close_touch_take_photo))
            }
        }
    }

}

/*
 * A ViewModelProvider factory that ignores modelClass and always builds a CameraSettingViewModel.
 * It passes true only when isPuzzleMode is true, so null counts as false.
 */
package com.syderia.cam.ui.setting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds CameraSettingViewModel for the puzzle (true) or plain camera (false or absent) keys. */
class CameraSettingViewModelFactory(private val isPuzzleMode: Boolean?) : ViewModelProvider.Factory {
    /**
     * The unchecked cast holds only when the requested class is CameraSettingViewModel or one of
     * its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CameraSettingViewModel(isPuzzleMode == true) as T
}

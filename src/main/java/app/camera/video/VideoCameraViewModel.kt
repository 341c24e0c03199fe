/*
 * Holds the video camera and recording UI state as two MutableStateFlows, each with a read-only
 * StateFlow view for observers.
 */
package app.camera.video

import androidx.lifecycle.ViewModel
import com.otaliastudios.cameraview.controls.Flash
import com.syderia.cam.ui.video.state.VideoCameraUiState
import com.syderia.cam.ui.video.state.VideoRecordUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class VideoCameraViewModel : ViewModel() {

    val cameraUiState = MutableStateFlow(VideoCameraUiState())
    val cameraUiStateFlow = cameraUiState.asStateFlow()

    // The camera state under the names the record screen's listeners use.
    val uiState get() = cameraUiState
    /**
     * Both getters return the same MutableStateFlow instance as cameraUiState, so writes through
     * any of these names reach the same observers.
     */
    val _uiState get() = cameraUiState

    val recordUiState = MutableStateFlow(VideoRecordUiState())
    val recordUiStateFlow = recordUiState.asStateFlow()

    fun setFlash(flash: Flash) {
        // update re-applies the copy if another writer changed the state meanwhile, so only the
        // flash field changes and other concurrent edits are kept.
        cameraUiState.update { oldState ->
            oldState.copy(flash = flash)
        }
    }
}

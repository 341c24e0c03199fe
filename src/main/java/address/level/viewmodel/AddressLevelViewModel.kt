package address.level.viewmodel

import androidx.lifecycle.ViewModel

import com.syderia.location.ui.level.model.AddressLevelUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the screen state; all writes go through mutableState while observers see the read-only
 * state.
 */
class AddressLevelViewModel : ViewModel() {
    val mutableState = MutableStateFlow(AddressLevelUiState())
    val state: StateFlow<AddressLevelUiState> = mutableState.asStateFlow()

    /** The writable state, under the name the level page's listeners use. */
    val uiState: MutableStateFlow<AddressLevelUiState> get() = mutableState
}

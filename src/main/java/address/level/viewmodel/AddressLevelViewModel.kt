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
    private val mutableState = MutableStateFlow(AddressLevelUiState())
    val state: StateFlow<AddressLevelUiState> = mutableState.asStateFlow()
}

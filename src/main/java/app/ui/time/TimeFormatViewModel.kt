package app.ui.time

import androidx.lifecycle.ViewModel
import com.syderia.ui.time.state.TimeFormatUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TimeFormatViewModel : ViewModel() {

    /**
     * The dialog fragment assigns this value directly, so it stays public and mutable.
     */
    val _uiState = MutableStateFlow(TimeFormatUiState())
    val uiState = _uiState.asStateFlow()
}

/*
 * Holds the list of time-format rows for the dialog and keeps no more than one row selected after
 * each tap.
 */
package app.ui.time

import androidx.lifecycle.ViewModel
import com.syderia.ui.time.state.TimeFormatUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.syderia.ui.time.state.TimeFormatItem

class TimeFormatViewModel : ViewModel() {

    val _uiState = MutableStateFlow(TimeFormatUiState())
    val uiState = _uiState.asStateFlow()

    /** Selects the item's time format (only one is selected). */
    fun updateType(item: TimeFormatItem) {
        // Rows are matched by timeType, so a type missing from the list deselects every row.
        _uiState.update { state ->
            state.copy(dataList = state.dataList.map { it.copy(selected = it.timeType == item.timeType) })
        }
    }
}

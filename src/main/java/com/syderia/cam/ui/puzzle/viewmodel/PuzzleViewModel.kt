/*
 * Holds the puzzle grid settings (columns and total cells) in a state flow and turns the panel's
 * presses into changes to it. The plus and minus paths step the total by one, stopping at 20 and
 * 2, and at a bound emit a toast message on a separate flow instead of changing state. Preset
 * grids and column changes write values directly, without those bounds.
 */
package com.syderia.cam.ui.puzzle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syderia.cam.ui.puzzle.model.PuzzleModel
import com.syderia.common.ext.ToastUtils
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PuzzleViewModel : ViewModel() {
    /** What the settings panel is told to show. */
    sealed class Message {
        data class ShowToast(val message: String) : Message()
    }

    /** One of the panel's preset grids: columns and total. */
    fun selectOption(columnCount: Int, totalCount: Int) = updateGrid(columnCount, totalCount)

    /** The panel's plus button. */
    fun toggleFlag() = increaseTotalCount()

    /** The panel's minus button. */
    fun onCloseClick() = decreaseTotalCount()
    private val state = MutableStateFlow(PuzzleModel())
    val readonlyState = state.asStateFlow()

    /** The state under the names the puzzle screen's helpers use. */
    val mutableState get() = state
    val puzzleState get() = state
    val puzzleStateFlow get() = readonlyState

    /**
     * With no replay or buffer, a toast emitted while nothing collects messageFlow is dropped, and
     * emit suspends until current collectors take it, which is why emits run inside launched
     * coroutines.
     */
    private val messages = MutableSharedFlow<Message>()
    val messageFlow = messages.asSharedFlow()

    /**
     * 减少总数量
     */
    fun decreaseTotalCount() {
        viewModelScope.launch {
            // A total of 3 becomes 2; at 2 the total stays and the minus toast is sent.
            if (state.value.totalCount > 2) {
                state.update { it.copy(totalCount = it.totalCount - 1) }
            } else {
                val errorMsg =
                    ToastUtils.getString2(R.string.str_count_minus_desc)
                messages.emit(Message.ShowToast(errorMsg))
            }
        }
    }

    /**
     * 增加总数量
     */
    fun increaseTotalCount() {
        viewModelScope.launch {
            // A total of 19 becomes 20; at 20 the total stays and the limit toast is sent.
            if (state.value.totalCount < 20) state.update { it.copy(totalCount = it.totalCount + 1) } else {
                val errorMsg =
                    ToastUtils.getString2(R.string.str_count_limit_desc)
                messages.emit(Message.ShowToast(errorMsg))
            }
        }
    }

    /** Sets the column count, keeping the total. */
    fun setColumnCount(columnCount: Int) {
        state.update { it.copy(columCount = columnCount) }
    }

    /**
     * Both fields change in one update, so collectors see a single combined state.
     */
    fun updateGrid(columnCount: Int, totalCount: Int) {
        state.update { it.copy(columCount = columnCount, totalCount = totalCount) }
    }

    private fun updateTotalCount(count: Int) {
        viewModelScope.launch {
            state.update { it.copy(totalCount = count) }
        }
    }
}

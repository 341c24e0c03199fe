package norsavex

import androidx.lifecycle.ViewModel
import app.watermark.settings.WatermarkSettings
import com.syderia.ui.preview.model.PreviewUiState
import braravio.NorsaVexCatalog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 水印预览ViewModel
 */
class NorsaVexViewModel : ViewModel() {

    /**
     * The catalog is held here, but selectItem works only on the dataList already inside the UI
     * state, so nothing in this class copies catalog items into that state.
     */
    val catalog = NorsaVexCatalog()

    /**
     * Public mutable state lets outside code replace the whole state; uiState is the read-only
     * view for observers.
     */
    val _uiState = MutableStateFlow(PreviewUiState())
    val uiState: StateFlow<PreviewUiState> = _uiState.asStateFlow()

    /** The state, as the list page observes it. */
    val uiStateFlow: StateFlow<PreviewUiState>
        get() = uiState

    /**
     * Fills the list with the catalog's previews of one category, the current watermark selected.
     */
    fun setInitialFilter(majorType: Int) {
        val current = WatermarkSettings.instance.curWatermarkType2
        _uiState.update { state ->
            state.copy(dataList = catalog.previewItems.filter { it.majorType == majorType }.map {
                it.copy(selected = it.majorType == current.majorType && it.subType == current.subType)
            })
        }
    }

    /**
     * 选中指定类型的指定项
     * @param majorType 主类型
     * @param subType 子类型
     */
    fun selectItem(majorType: Int, subType: Int) {
        // update retries the lambda if another writer changes the state first, so the selection is
        // never lost to a race. Every item is rewritten, which clears any earlier selection. A
        // pair with no matching item leaves nothing selected.
        _uiState.update { currentState ->
            val updatedList = currentState.dataList.map { item ->
                item.copy(
                    selected = item.majorType == majorType && item.subType == subType
                )
            }
            currentState.copy(dataList = updatedList)
        }
    }
}

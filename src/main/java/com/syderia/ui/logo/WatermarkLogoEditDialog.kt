package com.syderia.ui.logo

import androidx.lifecycle.lifecycleScope
import app.watermark.BaseDialogFragment
import com.syderia.common.ext.StateTuple1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KProperty1

class WatermarkLogoEditDialog : BaseDialogFragment() {

  // Maps every upstream state to a tuple holding the enabled property.
  private class EditObservedFlow<T>(
    private val upstream: Flow<T>,
    private val property: KProperty1<T, Boolean>,
  ) : Flow<StateTuple1<Boolean>> {
    override suspend fun collect(collector: FlowCollector<StateTuple1<Boolean>>) {
      val wrapper = EditCollector(collector, property)
      upstream.collect(wrapper)
    }
  }

  private class EditCollector<T>(
    private val collector: FlowCollector<StateTuple1<Boolean>>,
    private val property: KProperty1<T, Boolean>,
  ) : FlowCollector<T> {
    /**
     * Emits one tuple per upstream state even when the flag is unchanged, so the view is re-set on
     * every state.
     */
    override suspend fun emit(value: T) {
      collector.emit(StateTuple1(property.get(value)))
    }
  }

  override fun bindUiState() {

    // The base binding runs before this dialog subscribes.
    super.bindUiState()
    // Collection runs in the fragment's lifecycleScope and ends when that lifecycle is destroyed.
    EditObservedFlow(resolveViewModel<WatermarkLogoEditViewModel>().uiState, WatermarkLogoEditUIState::enabled)
      .onEach { applyEnabled(it) }
      .launchIn(lifecycleScope)
  }

  private fun applyEnabled(value: StateTuple1<Boolean>) {
    // The enabled flag is shown through the selected state of timeText.
    binding.timeText.isSelected = value.first
  }
}

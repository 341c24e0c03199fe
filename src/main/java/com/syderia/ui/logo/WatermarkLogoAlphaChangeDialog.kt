package com.syderia.ui.logo

import androidx.lifecycle.lifecycleScope
import app.watermark.BaseDialogFragment
import com.syderia.common.ext.StateTuple1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KProperty1

class WatermarkLogoAlphaChangeDialog : BaseDialogFragment() {

  // Maps every upstream state to a tuple holding the alpha property.
  private class AlphaObservedFlow<T>(
    private val upstream: Flow<T>,
    private val property: KProperty1<T, Float>,
  ) : Flow<StateTuple1<Float>> {
    override suspend fun collect(collector: FlowCollector<StateTuple1<Float>>) {
      val wrapper = AlphaCollector(collector, property)
      upstream.collect(wrapper)
    }
  }

  private class AlphaCollector<T>(
    private val collector: FlowCollector<StateTuple1<Float>>,
    private val property: KProperty1<T, Float>,
  ) : FlowCollector<T> {
    /**
     * Forwards one tuple per upstream value with no de-duplication, so an unchanged alpha is
     * re-applied.
     */
    override suspend fun emit(value: T) {
      collector.emit(StateTuple1(property.get(value)))
    }
  }

  override fun bindUiState() {

    // The base binding runs before this dialog subscribes.
    super.bindUiState()
    // Collection runs in the fragment's lifecycleScope, so it stops when that lifecycle is
    // destroyed.
    AlphaObservedFlow(resolveViewModel<WatermarkLogoChangeViewModel>().uiState, WatermarkLogoChangeUIState::alpha)
      .onEach { applyOpacity(it) }
      .launchIn(lifecycleScope)
  }

  private fun applyOpacity(value: StateTuple1<Float>) {
    val alpha = value.first
    // toInt truncates toward zero, so an alpha of 0.555 gives progress 55, not 56.
    binding.opacitySeekBar.progress = (alpha * 100).toInt()
  }
}

/*
 * Highlights which of three layouts matches the logo position in WatermarkLogoChangeViewModel's UI
 * state. bindUiState wraps the view model's uiState in PositionObservedFlow. Its collect passes
 * upstream values to a PositionCollector, which reads the position property and re-emits it as a
 * StateTuple1. Each tuple then drives applyPosition.
 */
package com.syderia.ui.logo

import androidx.lifecycle.lifecycleScope
import app.watermark.BaseDialogFragment
import com.syderia.common.ext.StateTuple1
import com.syderia.model.LogoPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KProperty1

class WatermarkLogoPositionChangeDialog : BaseDialogFragment() {

  // Maps every upstream state to a tuple holding the position property.
  private class PositionObservedFlow<T>(
    private val upstream: Flow<T>,
    private val property: KProperty1<T, LogoPosition>,
  ) : Flow<StateTuple1<LogoPosition>> {
    override suspend fun collect(collector: FlowCollector<StateTuple1<LogoPosition>>) {
      val wrapper = PositionCollector(collector, property)
      upstream.collect(wrapper)
    }
  }

  private class PositionCollector<T>(
    private val collector: FlowCollector<StateTuple1<LogoPosition>>,
    private val property: KProperty1<T, LogoPosition>,
  ) : FlowCollector<T> {
    /**
     * No de-duplication happens here, so every upstream emission, even one with an unchanged
     * position, reaches applyPosition.
     */
    override suspend fun emit(value: T) {
      collector.emit(StateTuple1(property.get(value)))
    }
  }

  override fun bindUiState() {

    super.bindUiState()
    // Collection runs in lifecycleScope without lifecycle gating, so it continues until that scope
    // is cancelled.
    PositionObservedFlow(resolveViewModel<WatermarkLogoChangeViewModel>().uiState, WatermarkLogoChangeUIState::position)
      .onEach { applyPosition(it) }
      .launchIn(lifecycleScope)
  }

  private fun applyPosition(value: StateTuple1<LogoPosition>) {
    val position = value.first
    // For the three handled positions exactly one layout ends up selected: Center selects
    // bottomLayout, TopRight selects contentLayout and TopLeft selects headerLayout; any other
    // position leaves the previous selection as it was.
    when (position) {
      LogoPosition.Center -> {
        binding.contentLayout.isSelected = false
        binding.headerLayout.isSelected = false
        binding.bottomLayout.isSelected = true
      }
      LogoPosition.TopRight -> {
        binding.contentLayout.isSelected = true
        binding.headerLayout.isSelected = false
        binding.bottomLayout.isSelected = false
      }
      LogoPosition.TopLeft -> {
        binding.contentLayout.isSelected = false
        binding.headerLayout.isSelected = true
        binding.bottomLayout.isSelected = false
      }
      else -> Unit
    }
  }
}

/*
 * Flow collector that maps each incoming WatermarkCamUiState to its bottom watermark value through
 * the given property, then forwards that value to the downstream collector wrapped in a
 * one-element StateTuple1.
 */
package com.syderia.cam.ui.picture.delegator

import com.syderia.cam.ui.main.watermark.model.WatermarkCamUiState
import com.syderia.common.ext.StateTuple1
import kotlinx.coroutines.flow.FlowCollector
import app.watermark.model.BottomWmModel
import kotlin.reflect.KProperty1

class ObserveBottomWmCollector(
    val target: FlowCollector<StateTuple1<BottomWmModel>>,
    val property: KProperty1<WatermarkCamUiState, BottomWmModel>
) : FlowCollector<WatermarkCamUiState> {

    override suspend fun emit(value: WatermarkCamUiState) {
        target.emit(StateTuple1(property.get(value)))
    }
}

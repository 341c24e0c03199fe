/*
 * Collector that reads two Int properties from each WatermarkCamUiState and sends them together to
 * the target as one StateTuple2.
 */
package com.syderia.cam.ui.picture.delegator

import com.syderia.cam.ui.main.watermark.model.WatermarkCamUiState
import com.syderia.common.ext.StateTuple2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

class ObserveTuple2Collector(
    val target: FlowCollector<StateTuple2<Int, Int>>,
    val firstProperty: KProperty1<WatermarkCamUiState, Int>,
    val secondProperty: KProperty1<WatermarkCamUiState, Int>
) : FlowCollector<WatermarkCamUiState> {

    override suspend fun emit(value: WatermarkCamUiState) {
        target.emit(
            StateTuple2(
                firstProperty.get(value),
                secondProperty.get(value)
            )
        )
    }
}

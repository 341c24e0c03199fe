/*
 * Cold flow that turns WatermarkCamUiState emissions into StateTuple2 pairs of two Int properties;
 * each collection starts a fresh collection of the source and routes it through
 * ObserveTuple2Collector.
 */
package com.syderia.cam.ui.picture.delegator

import com.syderia.cam.ui.main.watermark.model.WatermarkCamUiState
import com.syderia.common.ext.StateTuple2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

class ObserveTuple2Flow(
    val source: Flow<WatermarkCamUiState>,
    val firstProperty: KProperty1<WatermarkCamUiState, Int>,
    val secondProperty: KProperty1<WatermarkCamUiState, Int>
) : Flow<StateTuple2<Int, Int>> {

    override suspend fun collect(collector: FlowCollector<StateTuple2<Int, Int>>) {
        // No deduplication happens here, so a repeated pair is sent again each time the source
        // emits.
        source.collect(
            ObserveTuple2Collector(
                target = collector,
                firstProperty = firstProperty,
                secondProperty = secondProperty
            )
        )
    }
}

/*
 * Maps each emission of a state flow to its zoom Float via the property reference and forwards it
 * as a one-value tuple. There is one downstream emission per upstream value, with no
 * deduplication.
 */
package com.syderia.cam.ui.video

import com.syderia.common.ext.StateTuple1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

/**
 * 相机缩放
 */
private class BindUiStateObserve5<T>(
    @JvmField val `$this$bindUIState`: Flow<T>,
    private val `$property`: KProperty1<T, Float>
) : Flow<StateTuple1<Float>> {
    override suspend fun collect(collector: FlowCollector<StateTuple1<Float>>) {
        `$this$bindUIState`.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                collector.emit(StateTuple1(`$property`.get(value)))
            }
        })
    }
}

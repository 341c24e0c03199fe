/*
 * Reads the recording flag from every emission of a state flow through the property reference and
 * forwards it wrapped in a one-value tuple, without skipping repeated values.
 */
package com.syderia.cam.ui.video

import com.syderia.common.ext.StateTuple1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

/**
 * 录制状态
 */
private class BindUiStateObserve9<T>(
    @JvmField val `$this$bindUIState`: Flow<T>,
    private val `$property`: KProperty1<T, Boolean>
) : Flow<StateTuple1<Boolean>> {
    override suspend fun collect(collector: FlowCollector<StateTuple1<Boolean>>) {
        `$this$bindUIState`.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                collector.emit(StateTuple1(`$property`.get(value)))
            }
        })
    }
}

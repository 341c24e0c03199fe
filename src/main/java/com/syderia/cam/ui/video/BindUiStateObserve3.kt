/*
 * Projects each emission of a state flow onto its Flash field through the property reference and
 * re-emits it wrapped in a one-value tuple. Every upstream value gives one downstream tuple,
 * unchanged values included.
 */
package com.syderia.cam.ui.video

import com.otaliastudios.cameraview.controls.Flash
import com.syderia.common.ext.StateTuple1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

/**
 * 闪光灯模式
 */
private class BindUiStateObserve3<T>(
    @JvmField val `$this$bindUIState`: Flow<T>,
    private val `$property`: KProperty1<T, Flash>
) : Flow<StateTuple1<Flash>> {
    override suspend fun collect(collector: FlowCollector<StateTuple1<Flash>>) {
        `$this$bindUIState`.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                collector.emit(StateTuple1(`$property`.get(value)))
            }
        })
    }
}

/*
 * Maps a flow of whole state objects to a flow of Facing tuples. Each source emission is read
 * through the property reference and passed on as one tuple, repeats included.
 */
package com.syderia.cam.ui.video

import com.otaliastudios.cameraview.controls.Facing
import com.syderia.common.ext.StateTuple1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KProperty1

/**
 * 摄像头镜头方向
 */
private class BindUiStateObserve1<T>(
    @JvmField val `$this$bindUIState`: Flow<T>,
    private val `$property`: KProperty1<T, Facing>
) : Flow<StateTuple1<Facing>> {
    override suspend fun collect(collector: FlowCollector<StateTuple1<Facing>>) {
        `$this$bindUIState`.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                collector.emit(StateTuple1(`$property`.get(value)))
            }
        })
    }
}

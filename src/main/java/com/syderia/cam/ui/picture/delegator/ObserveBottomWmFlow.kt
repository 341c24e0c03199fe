/*
 * Cold flow that maps WatermarkCamUiState emissions to their bottom watermark value; each call to
 * collect subscribes to the source again and passes it through an ObserveBottomWmCollector.
 */
package com.syderia.cam.ui.picture.delegator

import com.syderia.cam.ui.main.watermark.model.WatermarkCamUiState
import com.syderia.common.ext.StateTuple1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.watermark.model.BottomWmModel
import kotlin.reflect.KProperty1

class ObserveBottomWmFlow(
    val source: Flow<WatermarkCamUiState>,
    val property: KProperty1<WatermarkCamUiState, BottomWmModel>
) : Flow<StateTuple1<BottomWmModel>> {

    override suspend fun collect(collector: FlowCollector<StateTuple1<BottomWmModel>>) {
        // Returns only when the source flow completes or fails.
        source.collect(
            ObserveBottomWmCollector(
                target = collector,
                property = property
            )
        )
    }
}

/*
 * Applies each bottom watermark value from the observed state to the delegator's watermark
 * template.
 */
package com.syderia.cam.ui.picture.delegator

import com.syderia.common.ext.StateTuple1
import app.watermark.model.BottomWmModel

class ObserveBottomWmConsumer(
    val delegator: WatermarkTranslateDelegator
) {
    suspend fun consume(tuple: StateTuple1<BottomWmModel>) {
        val bottomWmModel = tuple.first
        delegator.watermarkTemplate.setBottomWatermark(bottomWmModel)
    }
}

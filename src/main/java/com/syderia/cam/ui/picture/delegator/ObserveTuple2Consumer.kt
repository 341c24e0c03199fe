/*
 * Passes each Int pair from the observed state to the template's setWatermarkType, with the first
 * value first.
 */
package com.syderia.cam.ui.picture.delegator

import com.syderia.common.ext.StateTuple2
import com.syderia.common.ext.first
import com.syderia.common.ext.second

class ObserveTuple2Consumer(
    val delegator: WatermarkTranslateDelegator
) {
    suspend fun consume(tuple: StateTuple2<Int, Int>) {
        delegator.watermarkTemplate.setWatermarkType(tuple.first, tuple.second)
    }
}

package com.syderia.cam.ui.picture.delegator

import com.syderia.common.ext.StateTuple2

class ObserveTuple2Consumer(
    val delegator: PictureWatermarkDelegator
) {
    /**
     * First is the major type, second the subtype.
     */
    suspend fun consume(tuple: StateTuple2<Int, Int>) {
        delegator.watermarkTemplate.setWatermarkType(tuple.first, tuple.second)
    }
}

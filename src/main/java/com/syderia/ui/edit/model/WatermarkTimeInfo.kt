package com.syderia.ui.edit.model

import androidx.annotation.Keep
import com.syderia.common.util.TimeType
import json.JsonField

/**
 * JsonField names fix the JSON keys; defaults apply when a key is absent and enableFormat defaults
 * to true.
 */
@Keep
data class WatermarkTimeInfo(
    @field:JsonField(value = "timeType") val timeType: TimeType = TimeType.TIME0,
    @field:JsonField(value = "time") val time: Long = 0L,
    @field:JsonField(value = "enableFormat") val enableFormat: Boolean = true
)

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
) {
    /** The names the clock-in and work templates use for the format type and the time. */
    constructor(
        formatType: TimeType = TimeType.TIME0,
        timestamp: Long = 0L,
        enableFormat: Boolean = true,
        timeType: TimeType = formatType,
        data: Long = timestamp,
    ) : this(timeType = timeType, time = data, enableFormat = enableFormat)
}

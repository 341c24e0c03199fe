/*
 * One selectable entry pairing a TimeType with a Date, which defaults to the moment the item is
 * created.
 */
package com.syderia.ui.time.state

import androidx.annotation.Keep
import com.syderia.common.util.TimeType
import java.util.Date

@Keep
data class TimeFormatItem(
    val timeType: TimeType = TimeType.TIME0,
    val time: Date = Date(),
    val selected: Boolean = false
)

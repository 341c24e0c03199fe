/*
 * Forwards a picked date and time type to the dialog's onTimeChanged. When that callback is null,
 * the result is null instead of Unit.
 */
package com.syderia.ui.edit

import com.syderia.common.util.TimeType
import java.util.Date

class DateTimeCallback(
    private val owner: WatermarkEditDialog,
) : Function2<Date, TimeType, Unit?> {

  override fun invoke(date: Date, timeType: TimeType): Unit? {
    return owner.onTimeChanged?.invoke(date, timeType)
  }
}

/*
 * When a time type is chosen, opens the dialog's time picker for the stored index. It passes a
 * CameraLayoutLambda built from 1, the stored DateTimeCallback and that type.
 */
package com.syderia.ui.edit

import com.syderia.cam.ui.main.delegator.CameraLayoutLambda
import com.syderia.common.util.TimeType

class TimeTypeCallback(
    private val owner: WatermarkEditDialog,
    private val index: Int,
    private val callback: DateTimeCallback,
) : Function1<TimeType, Unit> {

  override fun invoke(timeType: TimeType) {
    owner.showTimePicker(index, CameraLayoutLambda(1, callback, timeType))
  }
}

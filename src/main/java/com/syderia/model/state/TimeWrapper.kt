/*
 * Holds a time value with its switch type, time type and edit flags.
 */
package com.syderia.model.state

import androidx.annotation.Keep
import com.syderia.common.util.TimeType
import dialog.DialogHost
import dialog.getDuration
import service.ServiceFactory as DependencyLocator

/**
 * Each construction without data fetches the duration from the located DialogHost instance.
 */
@Keep
data class TimeWrapper(
    val data: Long = DependencyLocator.get(DialogHost::class.java).instance().getDuration(),

    val switchType: Int = 0,

    val timeType: TimeType = TimeType.TIME0,

    val editable: Boolean = true,

    val isTimeDirty: Boolean = false,
)

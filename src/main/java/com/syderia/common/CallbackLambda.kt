/*
 * Adapts a stored callback to a one-argument function, choosing how to read the argument and the
 * stored value by header.
 */
package com.syderia.common

import androidx.lifecycle.LifecycleOwner
import com.syderia.common.util.TimeType
import com.syderia.ui.edit.model.WatermarkTimeInfo
import java.util.Date
import java.util.concurrent.CancellationException

// header 区分回调类型：0 为倒计时结束回调，其它为日期选择回调
class CallbackLambda(val callback: Function<*>, val value: Any, val header: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (header) {
            // Reports cancelled only when the argument is a CancellationException, then drops the
            // owner's job entry without checking which job it holds.
            0 -> {
                (callback as (Boolean) -> Unit).invoke(value is CancellationException)
                CountDownManager.jobsByOwner[this.value as LifecycleOwner] = null
                CountDownManager.jobsByOwner.remove(this.value)
            }

            else -> {
                (callback as (Date, TimeType?) -> Unit).invoke(
                    value as Date,
                    (this.value as WatermarkTimeInfo).timeType
                )
            }
        }
    }

}

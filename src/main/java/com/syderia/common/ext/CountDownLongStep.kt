/*
 * Calls onFinish when value is zero or negative, otherwise onTick with value.
 */
package com.syderia.common.ext

fun countDownLongStep(value: Long, onFinish: () -> Unit, onTick: (Long) -> Unit) {
    if (value <= 0L) {
        onFinish()
    } else {
        onTick(value)
    }
}

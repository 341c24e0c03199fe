/*
 * Calls onFinish when value is zero or negative, otherwise onTick with value.
 */
package com.syderia.common.ext

fun countDownIntStep(value: Int, onFinish: () -> Unit, onTick: (Int) -> Unit) {
    if (value <= 0) {
        onFinish()
    } else {
        onTick(value)
    }
}

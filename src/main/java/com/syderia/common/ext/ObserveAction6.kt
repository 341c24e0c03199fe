/*
 * Forwards any value, null included, straight to a one-argument action.
 */
package com.syderia.common.ext

class ObserveAction6(private val action: (value: Any?) -> Unit) {
    fun invokeSuspend(value: Any?) {
        action(value)
    }
}

/*
 * Takes a StateTuple1 and passes its first component to the action.
 */
package com.syderia.common.ext

class ObserveAction8(private val action: (value: Any?) -> Unit) {
    fun invokeSuspend(tuple: StateTuple1<*>) {
        action(tuple.first)
    }
}

/*
 * Unpacks a StateTuple2 and calls the two-argument action with first, then second.
 */
package com.syderia.common.ext

class ObserveAction12(private val action: (first: Any?, second: Any?) -> Unit) {
    fun invokeSuspend(tuple: StateTuple2<*, *>) {
        action(tuple.first, tuple.second)
    }
}

package com.syderia.common.ext

/**
 * Adapts a four-argument action to StateTuple4 input.
 */
class ObserveAction16(private val action: (Any?, Any?, Any?, Any?) -> Unit) {
    fun invokeSuspend(tuple: StateTuple4<*, *, *, *>) {
        // The tuple's components are passed to the action in order.
        val (a, b, c, d) = tuple
        action(a, b, c, d)
    }
}

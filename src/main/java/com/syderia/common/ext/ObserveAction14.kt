package com.syderia.common.ext

/**
 * Adapts a three-argument action to StateTuple3 input.
 */
class ObserveAction14(private val action: (Any?, Any?, Any?) -> Unit) {
    fun invokeSuspend(tuple: StateTuple3<*, *, *>) {
        // The tuple's components are passed to the action in order.
        val (a, b, c) = tuple
        action(a, b, c)
    }
}

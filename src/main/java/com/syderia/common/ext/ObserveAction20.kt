package com.syderia.common.ext

/**
 * Adapts a six-argument action to StateTuple6 input.
 */
class ObserveAction20(
    private val action: (first: Any?, second: Any?, third: Any?, fourth: Any?, five: Any?, six: Any?) -> Unit
) {
    fun invokeSuspend(tuple: StateTuple6<*, *, *, *, *, *>) {
        // The tuple's components are passed to the action in order.
        val (a, b, c, d, e, f) = tuple
        action(a, b, c, d, e, f)
    }
}

package com.syderia.common.ext

/**
 * Adapts a seven-argument action to StateTuple7 input.
 */
class ObserveAction22(
    private val action: (first: Any?, second: Any?, third: Any?, fourth: Any?, five: Any?, six: Any?, seven: Any?) -> Unit
) {
    fun invokeSuspend(tuple: StateTuple7<*, *, *, *, *, *, *>) {
        // The tuple's components are passed to the action in order.
        val (a, b, c, d, e, f, g) = tuple
        action(a, b, c, d, e, f, g)
    }
}

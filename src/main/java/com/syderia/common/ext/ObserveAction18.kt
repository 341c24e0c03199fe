package com.syderia.common.ext

/**
 * Adapts a five-argument action to StateTuple5 input.
 */
class ObserveAction18(private val action: (Any?, Any?, Any?, Any?, Any?) -> Unit) {
    fun invokeSuspend(tuple: StateTuple5<*, *, *, *, *>) {
        // The tuple's components are passed to the action in order.
        val (a, b, c, d, e) = tuple
        action(a, b, c, d, e)
    }
}

package com.syderia.common.ext

/**
 * Adapts a three-argument action to StateTuple3 input.
 */
class ObserveAction14(private val action: (Any?, Any?, Any?) -> Unit) {
    fun invokeSuspend(tuple: StateTuple3<*, *, *>) {
        // The tuple must be present, but its components are not read; the action receives nulls.
        action(null, null, null)
    }
}

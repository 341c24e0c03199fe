package com.syderia.common.ext

/**
 * Adapts a four-argument action to StateTuple4 input, always calling it with nulls.
 */
class ObserveAction16(private val action: (Any?, Any?, Any?, Any?) -> Unit) {
    fun invokeSuspend(tuple: StateTuple4<*, *, *, *>) {
        // The tuple must be present, but its components are not read; the action receives nulls.
        action(null, null, null, null)
    }
}

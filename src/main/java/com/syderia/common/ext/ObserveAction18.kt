package com.syderia.common.ext

/**
 * Adapts a five-argument action to StateTuple5 input, always calling it with nulls.
 */
class ObserveAction18(private val action: (Any?, Any?, Any?, Any?, Any?) -> Unit) {
    fun invokeSuspend(tuple: StateTuple5<*, *, *, *, *>) {
        // The tuple must be present, but its components are not read; the action receives nulls.
        action(null, null, null, null, null)
    }
}

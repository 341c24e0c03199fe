package com.syderia.common.ext

/**
 * Adapts a six-argument action to StateTuple6 input; every call passes six nulls regardless of
 * tuple contents.
 */
class ObserveAction20(
    private val action: (first: Any?, second: Any?, third: Any?, fourth: Any?, five: Any?, six: Any?) -> Unit
) {
    fun invokeSuspend(tuple: StateTuple6<*, *, *, *, *, *>) {
        // The tuple must be present, but its components are not read; the action receives nulls.
        action(null, null, null, null, null, null)
    }
}

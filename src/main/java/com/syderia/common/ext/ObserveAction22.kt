package com.syderia.common.ext

/**
 * Adapts a seven-argument action to StateTuple7 input; every call passes seven nulls regardless of
 * tuple contents.
 */
class ObserveAction22(
    private val action: (first: Any?, second: Any?, third: Any?, fourth: Any?, five: Any?, six: Any?, seven: Any?) -> Unit
) {
    fun invokeSuspend(tuple: StateTuple7<*, *, *, *, *, *, *>) {
        // The tuple must be present, but its components are not read; the action receives nulls.
        action(null, null, null, null, null, null, null)
    }
}

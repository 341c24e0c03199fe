// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.syderia.common.ext

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation object owned by a Flow1, created with a null completion.
 */
class ObserveInlinedMap3_1 protected constructor() : ContinuationImpl(null) {
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    var owner: Flow1? = null

    /**
     * Stores the Result and sets label's top bit; because OR is used, setting it twice changes
     * nothing more.
     */
    public override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        label = label or Int.MIN_VALUE
        throw NullPointerException()
    }
}

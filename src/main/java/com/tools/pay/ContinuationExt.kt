package com.tools.pay

import kotlinx.coroutines.CancellableContinuation

/** Whether the continuation can still be resumed. */
fun <T> CancellableContinuation<T>.dkdwsya(): Boolean = isActive

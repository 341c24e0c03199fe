/*
 * Turns FeatureGate's callback into a suspend call returning the reported Boolean. The call
 * resumes only when dkdwsya() on the continuation returns true.
 */
package com.tools.pay

import callback.FeatureGate
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun queryFeatureStatus() = suspendCancellableCoroutine<Boolean> { cancellableContinuation ->
    FeatureGate.queryStatus { status ->
        if (cancellableContinuation.dkdwsya()) {
            cancellableContinuation.resume(status)
        }
    }
}

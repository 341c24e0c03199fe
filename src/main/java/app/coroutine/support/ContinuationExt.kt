package app.coroutine.support

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes with [value] from the action posted on [owner]'s view.
 */
internal fun <T> CancellableContinuation<T>.dkdwsys(owner: DelayedViewHolder, value: T) {
    resume(value)
}

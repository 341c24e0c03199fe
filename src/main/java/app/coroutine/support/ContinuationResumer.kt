package app.coroutine.support

import kotlinx.coroutines.CancellableContinuation

/**
 * 在 owner 上以 Unit 恢复协程的 Runnable
 *
 */
class ContinuationResumer(val continuation: CancellableContinuation<Unit>, val owner: DelayedViewHolder) :
    Runnable {
    /**
     * May never run, because cancellation removes it from itemView callbacks first.
     */
    override fun run() {
        continuation.dkdwsys(owner, Unit)
    }
}

/*
 * Called with a cancellation cause, which it ignores, it removes the ContinuationResumer from the
 * holder's itemView callbacks so a resume still waiting there is dropped.
 */
package app.coroutine.support

class CancelCallbackAction(val holder: DelayedViewHolder, action: ContinuationResumer) :
    Function1<Throwable, Unit> {
        val action: Runnable = action

        // 从 holder 上移除尚未执行的 action
        override fun invoke(cause: Throwable) {
            holder.itemView.removeCallbacks(action)
        }
}

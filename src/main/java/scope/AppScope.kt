/*
 * Every caller gets the same scope, so jobs launched through it share one supervisor and run on
 * the Default dispatcher.
 */
package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The process-wide coroutine scope (never cancelled); one failing job does not stop the others. */
object AppScope {
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmStatic
    fun scope(): CoroutineScope = appScope
}

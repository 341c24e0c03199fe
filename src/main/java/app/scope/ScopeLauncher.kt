/*
 * Builds coroutine scopes and runs scoped blocks, and reports the launch event at most once using
 * a flag checked under the object's lock.
 */
package app.scope

import dispatch.startUndispatched
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.internal.ScopeCoroutine

object ScopeLauncher {

    @JvmStatic
    fun newScope(context: CoroutineContext): CoroutineScope{
        // A context without a Job gets a plain Job, so the scope can be cancelled as a whole.
        return if(context[Job] != null){
            CoroutineScope(context)
        }else{
            CoroutineScope(context + Job())
        }
    }

    @JvmStatic
    fun newDefaultScope(): CoroutineScope {
        // SupervisorJob keeps one failing child from cancelling its siblings.
        return CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    @JvmStatic
    suspend fun coroutineScope(
        block: suspend CoroutineScope.() -> Any?
    ): Any?{
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val coroutine = ScopeCoroutine(uCont, uCont.context)
            // suspendCoroutineUninterceptedOrReturn returns this value at once, or suspends the
            // caller if it is the suspension marker.
            val result = coroutine.startUndispatched(coroutine, block)
            result
        }
    }

    @JvmField
    var launchReported = false

    // Reports the app launch event once per process.
    @Synchronized
    fun reportLaunch(){
        if (launchReported) return
        // Set before reporting, so a report that throws is not retried.
        launchReported = true

        RadioCheckListener("launch_app").apply {
            eventVersion = "2"
            payload = null
            report("Convert:EventReporterV2")
        }
    }
}

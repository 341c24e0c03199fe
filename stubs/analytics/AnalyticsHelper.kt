// Stand-in for the analytics helper over ByteDance AppLog (not served): events go to the
// in-memory list of [EventTracker].
package analytics

object AnalyticsHelper {
    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any?>?) = EventTracker.logEvent(name, params)
}

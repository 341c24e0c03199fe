// Stand-in for the tracker's init config (ByteDance AppLog, not served): holds the values only.
package tracking

import tracklog.ConsoleLogger

class TrackingConfig(val sparkId: String, val channel: String) {
    var logger: ConsoleLogger? = null
    var enableDebug: Boolean = false
    var enableAttribution: Boolean = false
    var enableAppLog: Boolean = false
    var enableHeatMap: Boolean = false
    var enableAbTest: Boolean = false
    var enableDeepLink: Boolean = false
    var enableCrashLog: Boolean = false
    var enableSession: Boolean = false
}

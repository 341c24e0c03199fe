/*
 * Implementers write only onEvent; the two other names forward to it unchanged, passing the map
 * along even when it is null.
 */
package callback

/**
 * Receives the pay SDK's events; log/logEvent are the call forms of the same report.
 */
interface EventLogger {
    fun onEvent(eventKey: String, map: Map<String, Any>?)

    fun log(eventKey: String, map: Map<String, Any>?) = onEvent(eventKey, map)

    fun logEvent(eventKey: String, map: Map<String, Any>?) = onEvent(eventKey, map)
}

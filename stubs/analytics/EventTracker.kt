// Stand-in for the app's event tracker over ByteDance AppLog (not served): keeps every event in
// memory (see [EventTracker.events]) instead of reporting it.
package analytics

import android.app.Application
import oaid.OaidCallback
import org.json.JSONObject
import tracking.TrackingConfig

object EventTracker {

    /** One recorded event: its name and its parameters (a Map, a JSONObject or null). */
    data class Event(val name: String, val params: Any?)

    /** Every event tracked so far, oldest first. */
    @JvmStatic
    val events: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())

    var enabled: Boolean = false
    var contactCallback: Any? = null
    var listener: Any? = null
        private set
    var oaidListener: OaidCallback? = null
        private set
    var config: TrackingConfig? = null
        private set

    @JvmStatic
    fun getInstance(): EventTracker = this

    @JvmStatic
    fun init(application: Application, config: TrackingConfig) {
        this.config = config
    }

    fun setListener(listener: Any?) {
        this.listener = listener
    }

    @JvmStatic
    fun setOaidListener(listener: OaidCallback?) {
        oaidListener = listener
    }

    @JvmStatic
    fun track(name: String) = record(name, null)

    @JvmStatic
    fun track(name: String, params: Map<String, Any?>?) = record(name, params)

    @JvmStatic
    fun track(params: JSONObject?, type: Int, name: String) = record(name, params)

    fun track(type: Int, name: String) = record(name, null)

    fun report(params: JSONObject?, type: Int, name: String) = record(name, params)

    @JvmStatic
    fun trackClick(name: String, params: Map<String, Any?>?) = record(name, params)

    @JvmStatic
    fun trackEvent(name: String) = record(name, null)

    @JvmStatic
    fun onEvent(name: String) = record(name, null)

    @JvmStatic
    fun log(name: String, params: Map<String, Any?>?) = record(name, params)

    @JvmStatic
    fun logEvent(eventName: String, params: Map<String, Any?>?) = record(eventName, params)

    private fun record(name: String, params: Any?) {
        events.add(Event(name, params))
    }
}

/*
 * Keeps a daemon Timer and a list of listeners that each tick calls in order of registration, on
 * the thread that runs tick.
 */
package monitor

import java.util.Timer
import timer.ForegroundListener
import java.util.concurrent.CopyOnWriteArrayList

/** App-wide one-second ticker: AppInitHandler schedules the tick task on [timer]; listeners run on each tick. */
object ActivityMonitor {
    @JvmStatic
    val timer: Timer = Timer("activity-monitor", true)

    private val timeListeners = CopyOnWriteArrayList<() -> Unit>()

    @JvmStatic
    fun addTimeListener(listener: () -> Unit) {
        // Duplicates are kept, so a listener added twice runs twice per tick.
        timeListeners.add(listener)
    }

    @JvmStatic
    fun removeTimeListener(listener: () -> Unit) {
        timeListeners.remove(listener)
    }

    /** The ticker itself, for callers that reach it through an instance. */
    @JvmStatic
    val instance: ActivityMonitor
        get() = this

    @JvmStatic
    fun addListener(listener: ForegroundListener) = addTimeListener(listener)

    @JvmStatic
    fun removeListener(listener: ForegroundListener) = removeTimeListener(listener)

    /** One tick: called once a second. */
    @JvmStatic
    fun tick() {
        // The copy-on-write list lets listeners add or remove themselves mid-tick; a throwing
        // listener stops the rest.
        timeListeners.forEach { it() }
    }
}

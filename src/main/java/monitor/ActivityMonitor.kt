package monitor

import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList

/** App-wide one-second ticker: AppInitHandler schedules the tick task on [timer]; listeners run on each tick. */
object ActivityMonitor {
    @JvmStatic
    val timer: Timer = Timer("activity-monitor", true)

    private val timeListeners = CopyOnWriteArrayList<() -> Unit>()

    @JvmStatic
    fun addTimeListener(listener: () -> Unit) {
        timeListeners.add(listener)
    }

    @JvmStatic
    fun removeTimeListener(listener: () -> Unit) {
        timeListeners.remove(listener)
    }

    /** One tick: called once a second. */
    @JvmStatic
    fun tick() {
        timeListeners.forEach { it() }
    }
}

/*
 * Each run calls ActivityMonitor.tick on the Timer's own thread.
 */
package monitor

import java.util.TimerTask

/** The task AppInitHandler schedules on [ActivityMonitor.timer]: one tick per run. */
class ActivityMonitorTask : TimerTask() {
    override fun run() {
        ActivityMonitor.tick()
    }
}

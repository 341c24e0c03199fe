/*
 * Keeps process-wide flags in a singleton whose @JvmField members read as plain static fields from
 * Java. Its lifecycle callbacks set paused on each resume or pause and ignore every other event,
 * but only once they are registered with an Application.
 */
package activitytracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Timer

object ActivityTracker {

    // Tracks the paused state of the activity
    @JvmField
    var paused: Boolean = true

    @JvmField
    var counter: Int = 1

    @JvmField
    var timer: Timer? = null

    @JvmField
    val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {

        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            paused = false
        }

        // One flag serves all activities, so it reflects only the latest resume or pause event,
        // not how many activities are in front.
        override fun onActivityPaused(activity: Activity) {
            paused = true
        }

        override fun onActivityDestroyed(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {

        }

    }
}

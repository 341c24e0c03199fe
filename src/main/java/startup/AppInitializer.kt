/*
 * Runs every registered ActionListener's onAction at most once per process, guarded by a volatile
 * flag. markInitialized sets the flag without running anything, and setup only forwards to
 * initialize.
 */
package startup

import android.content.Context
import listener.ActionListener
import service.ServiceFactory

/**
 * Starts the background tasks and SDKs (the ActionListener services) once per process, after
 * consent; setup (reached again on each reset) does not run them twice.
 */
object AppInitializer {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context) {
        if (initialized) return
        // The flag is set before the services run, so a service that calls back into initialize
        // returns at once, and a service that throws is not run again.
        initialized = true
        ServiceFactory(ActionListener::class.java).getServices().forEach { it.onAction() }
    }

    /** Called by AppInitHandler after it ran the services itself (/task/app/init). */
    @JvmStatic
    fun markInitialized() {
        initialized = true
    }

    @JvmStatic
    fun setup(context: Context) {
        initialize(context)
    }
}

/*
 * Gives DRouter requests an activity-result launcher. The dkdwsyj extension stores the launcher
 * among the request's additions. startThroughLauncher reads it back and either launches an Intent
 * itself or falls back to the request's normal start. The launcher must be set on the request
 * before startThroughLauncher is called.
 */
package com.didi.drouter.router

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.didi.drouter.store.RouterMeta
import com.didi.drouter.store.RouterStore

/**
 * The getter and setter both use this key, so a launcher stored by one is found by the other.
 */
private const val RESULT_LAUNCHER_KEY = "router_activity_result_launcher"

/**
 * The app's launcher field of a page request (the served DRouter has none): kept with the
 * request's additions.
 */
@Suppress("UNCHECKED_CAST")
var Request.dkdwsyj: ActivityResultLauncher<Intent>?
    get() = getAddition(RESULT_LAUNCHER_KEY) as? ActivityResultLauncher<Intent>
    set(value) {
        putAddition(RESULT_LAUNCHER_KEY, value)
    }

/**
 * Starts the route; an activity route with a launcher set (dkdwsyj) is started through the
 * launcher so its result comes back to the caller.
 */
fun Request.startThroughLauncher(context: Context?, callback: RouterCallback?) {
    val launcher = dkdwsyj
    if (launcher != null && context != null) {
        // Only the first ACTIVITY-type meta for the uri is used; when none matches, control drops
        // to the normal start.
        val meta = RouterStore.getRouterMetas(uri)
            .firstOrNull { it.routerType == RouterMeta.ACTIVITY }
        if (meta != null) {
            val intent = Intent()
            val cls = meta.routerClass
            // A loaded class is preferred; without one, the activity is named by its class-name
            // string.
            if (cls != null) intent.setClass(context, cls) else intent.setClassName(context, meta.activityClassName)
            intent.putExtras(extra)
            launcher.launch(intent)
            return
        }
    }
    // Reached when there is no launcher, no context or no activity meta. The callback is passed
    // only here, so a launch through the launcher never calls it.
    start(context, callback)
}

/*
 * Wraps a DRouter Request in a chainable builder that is created from a path by the companion
 * factory. dkdwsya(key, value) puts string extras into the request. dkdwsyc then either launches
 * an Intent through the optional dkdwsyj launcher field for an activity route, or hands off to
 * Request.start. The launcher is this class's own field, not the request addition used by
 * startThroughLauncher.
 */
package com.didi.drouter.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.didi.drouter.store.RouterMeta
import com.didi.drouter.store.RouterStore

/**
 * The app's route request builder over DRouter's [Request]: build a path, put extras, start.
 */
class dkdwsyi_2 private constructor(@JvmField val request: Request) {

    /** The builder itself, for chained calls. */
    @JvmField
    val dkdwsya: dkdwsyi_2 = this

    /** The request's extras. */
    @JvmField
    val dkdwsyb: Bundle = request.extra

    /** When set, an activity route is started through this launcher so its result comes back. */
    @JvmField
    var dkdwsyj: ActivityResultLauncher<Intent>? = null

    /**
     * Returns this builder so that puts and the start call can chain.
     */
    fun dkdwsya(key: String, value: String?): dkdwsyi_2 {
        request.putExtra(key, value)
        return this
    }

    /** Starts the route. */
    fun dkdwsyc(context: Context?, callback: RouterCallback?) {
        val launcher = dkdwsyj
        if (launcher != null && context != null) {
            // Only the first ACTIVITY-type meta for the uri counts; other route types go to
            // request.start.
            val meta = RouterStore.getRouterMetas(request.uri)
                .firstOrNull { it.routerType == RouterMeta.ACTIVITY }
            if (meta != null) {
                val intent = Intent()
                val cls = meta.routerClass
                if (cls != null) intent.setClass(context, cls) else intent.setClassName(context, meta.activityClassName)
                // Every extra on the request, including those added through dkdwsya(key, value),
                // is copied into the Intent.
                intent.putExtras(request.extra)
                launcher.launch(intent)
                return
            }
        }
        // The callback is used only on this path; a launch through the launcher returns without
        // calling it.
        request.start(context, callback)
    }

    companion object {
        /**
         * The constructor is private, so this factory is the only way to get a builder.
         */
        @JvmStatic
        fun dkdwsyb(path: String): dkdwsyi_2 = dkdwsyi_2(Request.build(path))
    }
}

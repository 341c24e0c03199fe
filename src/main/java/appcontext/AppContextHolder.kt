package appcontext

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

/**
 * Holds the Application for code that has no Context of its own. Set by WmCamApplication; before
 * that the process's current Application is used.
 */
object AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    private var current: Application? = null

    @JvmStatic
    val application: Application
        get() = current ?: currentApplication().also { current = it }

    @JvmStatic
    val app: Application
        get() = application

    @JvmStatic
    val appContext: Context
        get() = application

    @get:JvmName("context")
    val context: Context
        get() = application

    @JvmStatic
    val CONTEXT: Context
        get() = application

    @JvmStatic
    fun getContext(): Context = application

    @JvmStatic
    fun setAppContext(app: Application) {
        current = app
    }

    // ActivityThread.currentApplication() is public in the framework but hidden from the SDK.
    @SuppressLint("PrivateApi")
    private fun currentApplication(): Application {
        val app = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application?
        return checkNotNull(app) { "AppContextHolder used before the Application exists" }
    }
}

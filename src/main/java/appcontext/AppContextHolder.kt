/*
 * Every getter returns the one Application stored by setAppContext; reading any of them before it
 * is set throws UninitializedPropertyAccessException.
 */
package appcontext

import android.app.Application
import android.content.Context

/**
 * Holds the Application for code that has no Context of its own. Set by WmCamApplication first
 * thing in onCreate.
 */
object AppContextHolder {

    @JvmStatic
    lateinit var application: Application
        private set

    @JvmStatic
    val app: Application
        get() = application

    @JvmStatic
    val appContext: Context
        get() = application

    /**
     * Renamed for Java to context() so this getter does not clash with the getContext() function
     * below.
     */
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
        application = app
    }

}

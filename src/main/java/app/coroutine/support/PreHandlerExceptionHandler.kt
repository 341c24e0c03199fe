/*
 * Only on API levels 26 and 27, it passes each exception given to dkdwsyat to the thread's
 * uncaught-exception pre-handler, which it finds once by reflection and keeps in _preHandler.
 */
package app.coroutine.support

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.dkdwsyz_2

class PreHandlerExceptionHandler : AbstractCoroutineContextElement(dkdwsyz_2.dkdwsya_2.dkdwsyc), dkdwsyz_2 {
    @Volatile
    private var _preHandler: Any? = this


    override fun dkdwsyat(exception: Throwable, context: CoroutineContext) {
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O until Build.VERSION_CODES.P) {
            val preHandler = _preHandler.let {
                if(it !== this) it as Method? else kotlin.runCatching {
                    Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                        .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
                }.getOrNull().also { _preHandler = it }
            }

            // Invoked statically with a null receiver; a null or non-handler result means nothing
            // is called.
            val handler = preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler
            handler?.uncaughtException(Thread.currentThread(), exception)
        }
    }


}

/*
 * handleException forwards to dkdwsyat with the exception first and the context second. get
 * answers for the element's own key and for the CoroutineExceptionHandler key, and returns null
 * for any other key, so the unchecked cast only ever returns this element under a key it
 * implements.
 */
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine exception handler: [dkdwsyat] gets each uncaught exception. The element also answers
 * the CoroutineExceptionHandler key, so coroutines find it in their context.
 */
interface dkdwsyz_2 : CoroutineExceptionHandler {
    fun dkdwsyat(exception: Throwable, context: CoroutineContext)

    override fun handleException(context: CoroutineContext, exception: Throwable) = dkdwsyat(exception, context)

    @Suppress("UNCHECKED_CAST")
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (key === this.key || key === CoroutineExceptionHandler) this as E else null

    object dkdwsya_2 : CoroutineContext.Key<dkdwsyz_2> {
        val dkdwsyc: CoroutineContext.Key<dkdwsyz_2>
            get() = this
    }
}

/*
 * Exposes Flow.distinctUntilChanged as a static method for Java callers.
 */
package kotlinx.coroutines.flow

object dkdwsye_2 {
    /**
     * The flow without consecutive repeats.
     */
    @JvmStatic
    fun <T> dkdwsyb(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}

/*
 * Holds Dispatchers.IO in a static field that Java code reads directly.
 */
package kotlinx.coroutines

/**
 * The IO dispatcher.
 */
object dkdwsyao_2 {
    @JvmField
    val dkdwsyb: CoroutineDispatcher = Dispatchers.IO
}

package androidx.camera.camera2.internal

/**
 * Joins three strings, for "[thread] message" log lines.
 */
object dkdwsyal_2 {
    @JvmStatic
    fun dkdwsya(first: String, second: String, third: String): String = first + second + third
}

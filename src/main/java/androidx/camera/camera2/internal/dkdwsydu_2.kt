package androidx.camera.camera2.internal

/**
 * Joins two strings, e.g. the "•" separator and the weather text.
 */
object dkdwsydu_2 {
    @JvmStatic
    fun dkdwsya(first: String, second: String): String = first + second
}

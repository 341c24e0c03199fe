package androidx.camera.core.processing

/** The app's own string helper: a builder holding [first] then [second]. */
object dkdwsyq_2 {
    @JvmStatic
    fun dkdwsya(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)
}

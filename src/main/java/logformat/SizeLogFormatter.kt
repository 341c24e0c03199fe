/*
 * Returns a fresh StringBuilder, not a String; format(1920, 1080, "size=", "x", ";") holds
 * "size=1920x1080;".
 */
package logformat

/**
 * Starts a size log line: "<prefix><width><separator><height><suffix>", for the caller to append to.
 */
object SizeLogFormatter {
    @JvmStatic
    fun format(width: Int, height: Int, prefix: String, separator: String, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(width).append(separator).append(height).append(suffix)
}

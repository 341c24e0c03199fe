/*
 * The channel is a constant string, exposed statically to Java.
 */
package unnamed

/** The app's distribution channel, reported with tracking and member config. */
object ChannelHolder {
    @JvmStatic
    val channel: String = "official"
}

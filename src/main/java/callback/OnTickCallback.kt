/*
 * A fun interface, so a lambda taking the milliseconds left can serve as a tick handler.
 */
package callback

/** One countdown tick: the milliseconds left. */
fun interface OnTickCallback {
    fun invoke(millisLeft: Long)
}

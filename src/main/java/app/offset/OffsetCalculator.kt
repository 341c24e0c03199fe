/*
 * Unboxes a nullable offset with the elvis operator: null gives 0, 5 gives 5.
 */
package app.offset

/** Offsets given as nullable integers; no offset counts as 0. */
object OffsetCalculator {
    @JvmStatic
    fun toInt(offset: Int?): Int = offset ?: 0
}

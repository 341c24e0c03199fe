/*
 * A fixed array whose index counts quarter turns; e.g. index 2 holds code 3.
 */
package app.rotation

/** Rotation codes 1 to 4 (0, 90, 180 and 270 degrees), in that order. */
object RotationTable {
    @JvmField
    val values = intArrayOf(1, 2, 3, 4)
}

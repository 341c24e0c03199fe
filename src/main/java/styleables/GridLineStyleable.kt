/*
 * Exposes GridLineView's attribute array to Java as a static field.
 */
package styleables

import com.xaldxs.timegps.camera.R

/** GridLineView's attributes: 0 columns, 1 line colour, 2 rows. */
object GridLineStyleable {
    @JvmField
    val STYLEABLE: IntArray = R.styleable.GridLineView
}

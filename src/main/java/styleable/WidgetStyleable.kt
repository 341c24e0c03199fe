/*
 * Exposes WatermarkEditView's attribute array to Java as a static field.
 */
package styleable

import com.xaldxs.timegps.camera.R

/** WatermarkEditView's attributes: 0 editable, 1 switch type. */
object WidgetStyleable {
    @JvmField
    val Card: IntArray = R.styleable.WatermarkEditView
}

/*
 * Inflates item_header_clean_2 into this overlay view and wraps a bottom line, a header text and
 * three time texts in a DualLabelBinding. Lookups run strictly in that order and stop at the first
 * absent child, whose resource name goes into the NullPointerException, so the view cannot be
 * built from a layout lacking any of the five ids.
 */
package app.widget.cleanheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.DualLabelBinding
import app.watermark.overlay.WatermarkOverlayView
import com.syderia.common.widget.radiusview.RadiusTextView
import com.xaldxs.timegps.camera.R

class CleanHeaderTwoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WatermarkOverlayView(context, attrs, defStyleAttr) {

    val binding: DualLabelBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.item_header_clean_2, this)
        // Bind the children by hand and report the first one that is missing
        var missingId = R.id.tv_bottom_line
        var bound: DualLabelBinding? = null
        // The bottom line is fetched as a plain View, so any view type under that id satisfies the
        // check.
        val bottomLine = ViewBindings.findChildViewById<View>(this, R.id.tv_bottom_line)
        if (bottomLine != null) {
            missingId = R.id.tv_header
            val header = ViewBindings.findChildViewById<RadiusTextView>(this, R.id.tv_header)
            if (header != null) {
                missingId = R.id.tv_time1
                val time1 = ViewBindings.findChildViewById<TextView>(this, R.id.tv_time1)
                if (time1 != null) {
                    missingId = R.id.tv_time2
                    val time2 = ViewBindings.findChildViewById<TextView>(this, R.id.tv_time2)
                    if (time2 != null) {
                        missingId = R.id.tv_time3
                        val time3 = ViewBindings.findChildViewById<TextView>(this, R.id.tv_time3)
                        if (time3 != null) {
                            // The binding receives this view as root followed by the five children
                            // in lookup order.
                            bound = DualLabelBinding(this, bottomLine, header, time1, time2, time3)
                        }
                    }
                }
            }
        }
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(missingId),
        )
    }
}

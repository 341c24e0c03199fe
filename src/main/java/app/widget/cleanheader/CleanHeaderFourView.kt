/*
 * Inflates item_header_clean_4 into this overlay view and wraps its time row, two time texts and
 * title in a LinearInfoBinding held for callers. Children are looked up in a fixed order, and the
 * first absent one aborts construction with its resource name, so a layout that drops or renames
 * an id fails as soon as the view is built.
 */
package app.widget.cleanheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.LinearInfoBinding
import app.watermark.overlay.WatermarkOverlayView
import com.syderia.common.widget.radiusview.RadiusTextView
import com.xaldxs.timegps.camera.R

class CleanHeaderFourView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WatermarkOverlayView(context, attrs, defStyleAttr) {

    val binding: LinearInfoBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.item_header_clean_4, this)
        // Bind the children by hand and report the first one that is missing
        var missingId = R.id.ll_time
        var bound: LinearInfoBinding? = null
        val timeLayout = ViewBindings.findChildViewById<LinearLayout>(this, R.id.ll_time)
        if (timeLayout != null) {
            // missingId is moved on before each lookup, so on failure it already names the child
            // that was not found.
            missingId = R.id.tv_time1
            val time1 = ViewBindings.findChildViewById<TextView>(this, R.id.tv_time1)
            if (time1 != null) {
                missingId = R.id.tv_time2
                val time2 = ViewBindings.findChildViewById<TextView>(this, R.id.tv_time2)
                if (time2 != null) {
                    missingId = R.id.tv_title
                    val title = ViewBindings.findChildViewById<RadiusTextView>(this, R.id.tv_title)
                    if (title != null) {
                        bound = LinearInfoBinding(this, timeLayout, time1, time2, title)
                    }
                }
            }
        }
        // getResourceName yields the full package:type/name form of the id for the message.
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(missingId),
        )
    }
}

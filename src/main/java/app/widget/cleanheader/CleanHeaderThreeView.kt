/*
 * Inflates item_header_clean_3 into this overlay view and wraps its title text in a
 * SingleButtonBinding, throwing with the id's resource name if the title image or the title text
 * is absent.
 */
package app.widget.cleanheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.SingleButtonBinding
import app.watermark.overlay.WatermarkOverlayView
import com.syderia.common.widget.radiusview.RadiusTextView
import com.xaldxs.timegps.camera.R

class CleanHeaderThreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WatermarkOverlayView(context, attrs, defStyleAttr) {

    val binding: SingleButtonBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.item_header_clean_3, this)
        // Bind the children by hand and report the first one that is missing
        var missingId = R.id.iv_title
        var bound: SingleButtonBinding? = null
        // The title image is only checked for presence and is not passed to the binding; if it is
        // missing, missingId still names iv_title and the title text is never looked up.
        if (ViewBindings.findChildViewById<ImageView>(this, R.id.iv_title) != null) {
            missingId = R.id.tv_title
            val title = ViewBindings.findChildViewById<RadiusTextView>(this, R.id.tv_title)
            if (title != null) {
                bound = SingleButtonBinding(this, title)
            }
        }
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(missingId),
        )
    }
}

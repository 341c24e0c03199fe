/*
 * Inflates item_header_clean_1 into this overlay view and wraps its title in a TextButtonBinding.
 * The two header images must be present but are only checked, not kept in the binding; the first
 * missing child, in the order first image, second image, title, aborts construction with its
 * resource name.
 */
package app.widget.cleanheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.TextButtonBinding
import app.watermark.overlay.WatermarkOverlayView
import com.syderia.common.widget.radiusview.RadiusTextView
import com.xaldxs.timegps.camera.R

class CleanHeaderOneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WatermarkOverlayView(context, attrs, defStyleAttr) {

    val binding: TextButtonBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.item_header_clean_1, this)
        // Bind the children by hand and report the first one that is missing
        var missingId = R.id.iv_clean_header_1
        var bound: TextButtonBinding? = null
        // Both image lookups only test for presence; if either is null the title is never looked
        // up and bound stays null.
        if (ViewBindings.findChildViewById<ImageView>(this, R.id.iv_clean_header_1) != null) {
            missingId = R.id.iv_clean_header_2
            if (ViewBindings.findChildViewById<ImageView>(this, R.id.iv_clean_header_2) != null) {
                missingId = R.id.tv_title
                val title = ViewBindings.findChildViewById<RadiusTextView>(this, R.id.tv_title)
                if (title != null) {
                    bound = TextButtonBinding(this, title)
                }
            }
        }
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(missingId),
        )
    }
}

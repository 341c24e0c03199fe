/*
 * Provides a header overlay that fills itself from a layout with two images the first time it is
 * refreshed. Later refreshes reuse the existing children and only confirm that both images are
 * still present.
 */
package watermark.other.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import app.watermark.overlay.WatermarkOverlayView
import com.xaldxs.timegps.camera.R

class HeaderItemView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
) : WatermarkOverlayView(context, attrs, defStyleAttr) {

    override fun refresh() {
        // Inflating only when there are no children keeps repeated refresh calls from stacking
        // duplicate copies of the layout.
        if (childCount == 0) LayoutInflater.from(context).inflate(R.layout.item_header_other_4, this)
        ViewBindings.findChildViewById<ImageView>(this, R.id.iv_header_1)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iv_header_1))
        ViewBindings.findChildViewById<ImageView>(this, R.id.iv_header_2)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iv_header_2))
    }
}

/*
 * Declares an overlay view that adds nothing to WatermarkOverlayView and forwards all constructor
 * arguments.
 */
package watermark.other.item

import android.content.Context
import android.util.AttributeSet
import app.watermark.overlay.WatermarkOverlayView

class WatermarkItemView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
) : WatermarkOverlayView(context, attrs, defStyleAttr) {
}

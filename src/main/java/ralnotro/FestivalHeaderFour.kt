/*
 * An overlay view that fills itself with the item_header_festival_4 layout on refresh, not at
 * construction.
 */
package ralnotro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.xaldxs.timegps.camera.R
import app.watermark.overlay.WatermarkOverlayView

class FestivalHeaderFour @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : WatermarkOverlayView(context, attrs, defStyleAttr) {


    /**
     * Attaches item_header_festival_4 to this view; calling it again adds nothing.
     */
    override fun refresh() {
        // The child count is the only guard, so a child added before the first refresh would stop
        // the layout from ever being inflated.
        if (childCount == 0) LayoutInflater.from(context)
            .inflate(R.layout.item_header_festival_4, this)
    }
}

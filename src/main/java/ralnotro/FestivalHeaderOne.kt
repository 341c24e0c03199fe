package ralnotro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.xaldxs.timegps.camera.R
import app.watermark.overlay.WatermarkOverlayView

class FestivalHeaderOne @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : WatermarkOverlayView(context, attrs, defStyleAttr) {


    /**
     * Inflates into this view with attachment on the first call only, so the layout is added once.
     */
    override fun refresh() {
        if (childCount == 0) LayoutInflater.from(context)
            .inflate(R.layout.item_header_festival_1, this)
    }
}

/*
 * A watermark overlay view that adds the item_header_work_2 layout as one child view and binds
 * LabelRowBinding to that child, not to itself.
 */
package app.ui.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding2.LabelRowBinding
import app.watermark.overlay.WatermarkOverlayView
import com.xaldxs.timegps.camera.R

class WatermarkContentView2 @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    WatermarkOverlayView(context, attr, defStyleAttr) {

    val binding: LabelRowBinding

    init {
        // Inflating with false still uses this view to build the panel's layout params; the panel
        // becomes the root the binding reads.
        val panel = LayoutInflater.from(context).inflate(R.layout.item_header_work_2, this, false)
        addView(panel)
        binding = LabelRowBinding.bind(panel)
    }
}

/*
 * A watermark overlay view that inflates item_header_work_1 directly into itself and exposes the
 * views through WorkHeader1Binding.
 */
package app.ui.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding2.WorkHeader1Binding
import app.watermark.overlay.WatermarkOverlayView
import com.xaldxs.timegps.camera.R

class WatermarkContentView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WatermarkOverlayView(context, attrs, defStyleAttr) {
    val binding: WorkHeader1Binding

    init {
        // Attaching to this view is what lets the binding be made from this view itself in the
        // next line.
        LayoutInflater.from(context).inflate(R.layout.item_header_work_1, this, true)
        binding = WorkHeader1Binding.bind(this)
    }
}

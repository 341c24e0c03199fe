package app.ui.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.watermark.overlay.WatermarkOverlayView
import com.xaldxs.timegps.camera.R

class WatermarkContentView4(context: Context, attr: AttributeSet?, defStyleAttr: Int) :
    WatermarkOverlayView(context, attr, defStyleAttr) {

    /**
     * Children exist only after refresh runs; later calls keep the one inflated copy.
     */
    override fun refresh() {
        if (childCount == 0) LayoutInflater.from(context).inflate(R.layout.item_header_work_4, this, true)
    }
}

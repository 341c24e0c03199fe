package headerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.xaldxs.timegps.camera.R
import app.watermark.overlay.WatermarkOverlayView

class ProjectHeaderView1(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : WatermarkOverlayView(context, attrs, defStyleAttr) {

    /**
     * Each refresh inflates the layout into this view again, so repeated calls add duplicate
     * children.
     */
    final override fun refresh() {
        LayoutInflater.from(context).inflate(R.layout.item_header_project_1, this)
    }
}

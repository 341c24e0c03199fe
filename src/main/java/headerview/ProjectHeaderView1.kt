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
     * Only the first refresh inflates the layout into this view, so repeated calls add no
     * duplicate children.
     */
    final override fun refresh() {
        if (childCount == 0) LayoutInflater.from(context).inflate(R.layout.item_header_project_1, this)
    }
}

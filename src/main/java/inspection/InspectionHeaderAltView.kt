package inspection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import com.xaldxs.timegps.camera.R
import app.watermark.overlay.WatermarkOverlayView

/** 巡查表头布局。 */
class InspectionHeaderAltView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : WatermarkOverlayView(context, attrs, defStyleAttr) {

    /**
     * Same check as the other inspection header but on layout item_header_inspection_3; only the
     * first call inflates and attaches a copy.
     */
    override fun refresh() {
        if (childCount == 0) LayoutInflater.from(context).inflate(R.layout.item_header_inspection_3, this)
        requireChild<ImageView>(R.id.iv_header)
    }

    /** 查找必需的子视图，缺失时抛出异常。 */
    private fun <V : View> requireChild(id: Int): V =
        ViewBindings.findChildViewById<V>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}

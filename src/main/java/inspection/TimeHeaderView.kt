/*
 * Header view for the inspection time layout. init inflates item_header_inspection_4, requires its
 * content and text children, and keeps most of them in binding. refresh only resizes the view: it
 * sets the width from the dp_170 dimension and leaves the height unchanged.
 */
package inspection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding2.InspectionInfoBinding
import com.syderia.common.widget.radiusview.RadiusTextView
import com.xaldxs.timegps.camera.R
import app.watermark.overlay.WatermarkOverlayView

/**
 * 巡查日志时间表头布局。
 */
class TimeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WatermarkOverlayView(context, attrs, defStyleAttr) {

    val binding : InspectionInfoBinding

    init {
        // The layout is attached to this view, so the lookups below search it.
        LayoutInflater.from(context).inflate(R.layout.item_header_inspection_4, this)

         val clContent = requireChild<ConstraintLayout>(R.id.cl_content)
        /** ":"标签 */
        val tvColon = requireChild<TextView>(R.id.tv_colon)
        /** 标题标签 */
        val tvHeader = requireChild<RadiusTextView>(R.id.tv_header)
        /** 小时标签 */
        val tvHour = requireChild<TextView>(R.id.tv_hour)
        /** 分钟标签 */
        val tvMinute = requireChild<TextView>(R.id.tv_minute)
        /** 时间标签 */
        val tvTime = requireChild<TextView>(R.id.tv_time)
        binding = InspectionInfoBinding(
            this, clContent,
            tvHeader, tvHour, tvMinute,
            tvTime
        )

    }

    override fun refresh() {
        // Throws if the view has no layout params yet, so refresh must run after the view is added
        // to a parent or given params.
        val size = layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        size.width = com.google.gson.internal.dkdwsya_2.dkdwsyb(R.dimen.dp_170)
        // Reassigning the same params object is what makes the view request a new layout with the
        // changed width.
        layoutParams = size
    }

    /** 查找必需的子视图，缺失时抛出异常。 */
    private fun <V : View> requireChild(id: Int): V =
        ViewBindings.findChildViewById<V>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}

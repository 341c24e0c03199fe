/*
 * Supplies a timeline dot adapter, a header and its view model to BaseWatermarkView, and keeps the
 * base rendering unchanged with no title copy of its own. The secondary constructor builds it from
 * a Context alone.
 */
package talnebex

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import com.syderia.model.WatermarkInfo
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.BaseWatermarkViewModel
import com.syderia.widget.work.model.WorkModel4
import com.syderia.widget.work.viewmodel.WorkWatermarkViewModel4
import app.watermark.overlay.WatermarkOverlayView
import timeline.TimelineDotAdapter
import app.ui.header.WatermarkContentView4

class WorkWatermarkView4
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    BaseWatermarkView<WorkModel4>(
        context,
        attrs,
        defStyleAttr
    ) {

    constructor(context: Context) : this(context, null, 0)
    override fun createAdapter(): ListAdapter<WatermarkInfo, *> =
        TimelineDotAdapter()

    override fun createHeaderView(context: Context): WatermarkOverlayView =
        WatermarkContentView4(context, null, 0)

    override fun getViewModel(): BaseWatermarkViewModel<WorkModel4> {
        // ViewModelProvider(this) keys the model to this view's store, so repeated calls return
        // the same WorkWatermarkViewModel4 instance.
        return ViewModelProvider(this)[WorkWatermarkViewModel4::class.java]
    }
}
